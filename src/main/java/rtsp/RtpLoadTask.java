/*
 * Immutable LoadTask naming one track by its Uri; the nested Track only wraps that Uri, stored
 * without checks.
 */
package rtsp;

import android.net.Uri;

import loading.LoadTask;

/**
 * Loads the RTP packets of one track.
 */
public final class RtpLoadTask implements LoadTask {
    public static final class Track {
        public final Uri uri;

        public Track(Uri uri) {
            this.uri = uri;
        }
    }

    public final Track track;

    public RtpLoadTask(Track track) {
        this.track = track;
    }
}
