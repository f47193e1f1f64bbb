// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package io.flutter.plugin.common;

import java.util.Arrays;

import messaging.Messenger;

/** Invokes methods on the Dart side through the host's messenger. */
public final class MethodChannel {
    public final Messenger messenger;
    public final String name;

    /**
     * No codec is taken here; Flutter's MethodChannel uses its standard method codec by default.
     */
    public MethodChannel(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void a(String method, Object arguments, Object callback) {
        messenger.send(name, Arrays.asList(method, arguments), callback);
    }
}
