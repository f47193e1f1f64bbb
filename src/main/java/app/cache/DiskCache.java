/*
 * An immutable pair of cache directory and value count, fixed at construction; neither value is
 * checked, so a null directory or a negative count is kept as given.
 */
package app.cache;

import java.io.File;

/**
 * The cache whose entries CacheEntry describes: the directory that holds their files and how
 * many values each entry has.
 */
public final class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }
}
