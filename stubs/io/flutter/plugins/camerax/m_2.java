// Stand-in for an outside plugin's obfuscated system services API; not the plugin itself.
package io.flutter.plugins.camerax;

import messaging.Messenger;

public final class m_2 {
    public final Messenger a;

    public m_2(Messenger a) {
        this.a = a;
    }
}
