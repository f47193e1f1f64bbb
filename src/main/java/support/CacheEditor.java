package support;

/**
 * Marks the edit in progress on a cache entry.
 */
public class CacheEditor {
}
