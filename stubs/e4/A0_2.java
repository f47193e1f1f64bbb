// Stand-in for obfuscated outside code: only the members this project calls; not the library itself.
package e4;

import java.util.AbstractList;
import java.util.List;

public final class A0_2 extends AbstractList<Object> {
    private final List<Object> elements;

    A0_2(List<Object> elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
