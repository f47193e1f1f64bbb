// Stand-in for an outside plugin's obfuscated record event API: sends each event over its channel.
package io.flutter.plugins.camerax;

import java.util.Collections;

import messaging.ApiCodec;
import messaging.Channel;
import messaging.Messenger;

import replies.ReplyHandler;

public final class f_2 {
    public final Messenger messenger;

    public f_2(Messenger messenger) {
        this.messenger = messenger;
    }

    public void b(d0_2 event, ReplyHandler reply) {
        new Channel(messenger, "dev.flutter.pigeon.RecordEventFlutterApi.onEvent", new ApiCodec(), null)
                .send(Collections.singletonList(event.a), new Q_2(0, reply));
    }
}
