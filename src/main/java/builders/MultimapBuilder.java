/*
 * The entries map starts null and the constructor never creates it; HeaderSet treats a null map as
 * no entries.
 */
package builders;

import collect.CompactMap;

/**
 * Collects values under keys; the entry map is created on first use.
 */
public final class MultimapBuilder {
    public final int expectedKeys;
    public CompactMap entries;

    public MultimapBuilder(int expectedKeys) {
        this.expectedKeys = expectedKeys;
    }
}
