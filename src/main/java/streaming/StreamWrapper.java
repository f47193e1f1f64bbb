/*
 * Holds prepared state and track groups; until prepared is set, assertPrepared throws an
 * IllegalStateException with no message.
 */
package streaming;

import source.TrackGroupList;

public final class StreamWrapper {
    public boolean prepared;
    public TrackGroupList trackGroups;

    public void assertPrepared() {
        if (!prepared) {
            throw new IllegalStateException();
        }
    }
}
