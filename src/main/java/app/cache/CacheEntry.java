/*
 * Tracks one key's slots in a DiskCache. For each of valueCount values it keeps a length and a
 * fixed clean path and temporary path in the cache directory. It also holds the readable flag and
 * the editor currently attached, if any.
 */
package app.cache;

import support.CacheEditor;

import java.io.File;

public final class CacheEntry {

    public final DiskCache cache;
    public final String key;

    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public boolean readable;
    public CacheEditor currentEditor;

    public CacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        int valueCount = cache.valueCount;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];

        // One builder is reused for every slot, and truncateTo marks the end of "key.". For key
        // "k", slot 1 yields "k.1", then "k.1.tmp", and is then cut back to "k.".
        StringBuilder builder = new StringBuilder(key).append('.');
        int truncateTo = builder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            builder.append(i);
            cleanFiles[i] = new File(cache.directory, builder.toString());
            builder.append(".tmp");
            dirtyFiles[i] = new File(cache.directory, builder.toString());
            builder.setLength(truncateTo);
        }
    }

    /**
     * Each length is prefixed by a space, so {3, 10} gives " 3 10" and zero values give an empty
     * string.
     */
    public String joinLengths() {
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            result.append(' ').append(size);
        }

        return result.toString();
    }
}
