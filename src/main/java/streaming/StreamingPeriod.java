/*
 * Holds a period's callback, its stream wrappers and how many of them have still to prepare;
 * trackGroups starts null.
 */
package streaming;

import source.SequencedLoader;
import source.TrackGroupList;

/**
 * A period made of stream wrappers; it is prepared once every wrapper is.
 */
public final class StreamingPeriod implements SequencedLoader {
    public interface Callback {
        void onPrepared(StreamingPeriod period);

        void onContinueLoadingRequested(StreamingPeriod period);
    }

    public final Callback callback;
    public final StreamWrapper[] streamWrappers;
    public int pendingPrepareCount;
    public TrackGroupList trackGroups;

    public StreamingPeriod(Callback callback, StreamWrapper[] streamWrappers) {
        this.callback = callback;
        this.streamWrappers = streamWrappers;
        // The count starts at the number of wrappers, so three wrappers give 3, and an empty array
        // starts at zero.
        this.pendingPrepareCount = streamWrappers.length;
    }
}
