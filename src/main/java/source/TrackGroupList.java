/*
 * Indexed view over an array of track groups; the array is not copied, and get throws for an index
 * outside 0 to length - 1.
 */
package source;

import media.TrackGroupInfo;

public final class TrackGroupList {
    public final int length;
    private final TrackGroupInfo[] groups;

    public TrackGroupList(TrackGroupInfo[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
