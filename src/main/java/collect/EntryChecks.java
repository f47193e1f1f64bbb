/*
 * Rejects an entry whose key or value is null; when both are null, the message names the key.
 */
package collect;

public final class EntryChecks {
    private EntryChecks() {
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null " + (key == null ? "key" : "value") + " in entry: " + key + "=" + value);
        }
    }
}
