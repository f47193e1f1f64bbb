// Stand-in for an outside library's obfuscated holder of component parts; not the library itself.
package androidx.appcompat.widget;

public class s1_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
}
