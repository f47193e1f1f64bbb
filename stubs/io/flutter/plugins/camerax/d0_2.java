// Stand-in for an outside plugin's obfuscated record event message; not the plugin itself.
package io.flutter.plugins.camerax;

public final class d0_2 {
    public c0_2 a;
}
