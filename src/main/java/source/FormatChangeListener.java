/*
 * Told, with no arguments, when an upstream format changes.
 */
package source;

public interface FormatChangeListener {
    void onUpstreamFormatChanged();
}
