// Stand-in for an outside plugin's obfuscated record event type; not the plugin itself.
package io.flutter.plugins.camerax;

public enum c0_2 {
    START,
    FINALIZE
}
