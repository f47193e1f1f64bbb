// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package io.flutter.embedding.engine.systemchannels;

public class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean handled);
    }
}
