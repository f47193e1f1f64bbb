/*
 * Immutable holder of a Flutter method call, a file path and a method channel; the channel is
 * private and read only through methodChannel().
 */
package voice;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The call that started playback of a voice message, the file it plays and the channel its
 * states go back on.
 */
public final class MethodCallHandlerProxy {
    public final MethodCall call;
    public final String voicePlayPath;
    private final MethodChannel channel;

    public MethodCallHandlerProxy(MethodCall call, String voicePlayPath, MethodChannel channel) {
        this.call = call;
        this.voicePlayPath = voicePlayPath;
        this.channel = channel;
    }

    public MethodChannel methodChannel() {
        return channel;
    }
}
