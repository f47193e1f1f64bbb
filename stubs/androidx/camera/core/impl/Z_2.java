// Stand-in for an outside library's obfuscated checked exception; not the library itself.
package androidx.camera.core.impl;

public class Z_2 extends Exception {
    public Z_2(String message) {
        super(message);
    }
}
