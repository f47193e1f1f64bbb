/*
 * A LinkedHashMap subclass with a static factory; each call to create returns a new empty map.
 */
package collect;

import java.util.LinkedHashMap;

/**
 * A map that keeps its keys in insertion order.
 */
public final class CompactMap extends LinkedHashMap<Object, Object> {
    public static CompactMap create() {
        return new CompactMap();
    }
}
