// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package io.flutter.plugin.common;

import java.util.Map;

/** A call from the Dart side: a method name and its arguments by name. */
public final class MethodCall {
    public final String method;
    /**
     * This is a Map only here; Flutter's MethodCall accepts any Object as its arguments.
     */
    public final Map<String, Object> arguments;

    public MethodCall(String method, Map<String, Object> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(String key) {
        return (T) arguments.get(key);
    }
}
