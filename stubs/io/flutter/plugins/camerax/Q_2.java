// Stand-in for an outside plugin's obfuscated reply wrapper; not the plugin itself.
package io.flutter.plugins.camerax;

import replies.ReplyHandler;

public final class Q_2 {
    public final int kind;
    public final ReplyHandler handler;

    public Q_2(int kind, ReplyHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
