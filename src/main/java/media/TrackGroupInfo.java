/*
 * Immutable holder of a track group's string id.
 */
package media;

public final class TrackGroupInfo {
    public final String id;

    public TrackGroupInfo(String id) {
        this.id = id;
    }
}
