/*
 * Playback state of an RTSP period: the handler it posts to, its loader wrappers, its transport
 * choice and any errors met. Both methods walk loaderWrappers and cast each element to
 * LoaderWrapper.
 */
package rtsp;

import android.os.Handler;

import errors.StreamPlaybackException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A period that plays an RTSP stream through its loader wrappers.
 */
public final class RtspPeriod {
    public static final class Client {
        public int state;
    }

    public final Handler handler;
    public final ArrayList loaderWrappers = new ArrayList<>();
    public final Client client = new Client();
    public boolean prepared;
    public boolean usingTcp;
    public int portBindRetryCount;
    public IOException preparationError;
    public StreamPlaybackException playbackException;

    public RtspPeriod(Handler handler) {
        this.handler = handler;
    }

    /**
     * The least buffered position of the loader wrappers, 0 when there are none.
     */
    public long bufferedPositionUs() {
        // Starting at Long.MAX_VALUE lets the first wrapper set the minimum; for example,
        // positions 500 and 200 give 200.
        long least = Long.MAX_VALUE;
        for (Object wrapper : loaderWrappers) {
            least = Math.min(least, ((LoaderWrapper) wrapper).bufferedPositionUs);
        }
        // Without the empty check, an empty list would report Long.MAX_VALUE.
        return loaderWrappers.isEmpty() ? 0 : least;
    }

    /**
     * Switches to TCP and cancels every load, so that they start again over it.
     */
    public static void retryWithTcp(RtspPeriod period) {
        // Static, so it takes the period explicitly; it sets the TCP flag first, then marks every
        // wrapper canceled.
        period.usingTcp = true;
        for (Object wrapper : period.loaderWrappers) {
            ((LoaderWrapper) wrapper).cancelLoad();
        }
    }
}
