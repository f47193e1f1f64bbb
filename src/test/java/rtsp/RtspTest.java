/*
 * Tests GenericAdapter in two roles under Robolectric: as a builder of RTSP request headers, and
 * as the load, error and format callback for an RtspPeriod. Each test gets one period on a
 * main-looper Handler, one adapter built over that period, and one RtpLoadTask for track1. JUnit
 * builds a new test instance per test, so changes to these fields never carry from one test to the
 * next. The callback tests call the adapter and then read the period's public fields to see what
 * it did. Work sent through the period's handler runs only once the test idles the main looper, as
 * the last test shows.
 */
package rtsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.cache.GenericAdapter;

import errors.StreamPlaybackException;

import java.io.IOException;
import java.net.BindException;
import java.util.Arrays;
import java.util.List;

import loading.LoadActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtspTest {
    private final RtspPeriod period = new RtspPeriod(new Handler(Looper.getMainLooper()));
    private final GenericAdapter adapter = new GenericAdapter(25, period);
    /**
     * The track URI given here is the message the error test later expects on the playback
     * exception.
     */
    private final RtpLoadTask task = new RtpLoadTask(new RtpLoadTask.Track(Uri.parse("rtsp://localhost/track1")));

    @Test
    public void requestHeadersKeepStandardNamesAndOrder() {
        // User agent, session id and CSeq 2, going by the header values asserted below.
        GenericAdapter headers = new GenericAdapter("ua/1", "s1", 2);
        // The padded name and the upper-case name that follows are expected to merge into one
        // "Via" key with the trimmed values a then b.
        headers.addHeader(" via ", " a ");
        headers.addHeader("VIA", "b");
        // Each line is split at its first colon only, so "Session:abc:1" adds "abc:1" after the
        // constructor's "s1". "junk" has no colon and adds no key.
        headers.parseHeaders(Arrays.asList("content-length: 10", "Session:abc:1", "junk"));
        HeaderSet set = headers.newCallback();
        // Constructor headers come first, then other headers in the order they were first added.
        // Session keeps its early place even though a parsed value joins it later.
        assertEquals(Arrays.asList("User-Agent", "CSeq", "Session", "Via", "Content-Length"), List.copyOf(set.headers.keySet()));
        assertEquals(List.of("ua/1"), set.headers.get("User-Agent"));
        assertEquals(List.of("2"), set.headers.get("CSeq"));
        assertEquals(List.of("s1", "abc:1"), set.headers.get("Session"));
        assertEquals(List.of("a", "b"), set.headers.get("Via"));
        assertEquals(List.of("10"), set.headers.get("Content-Length"));
        // A null session leaves the Session header out entirely instead of adding an empty value.
        assertFalse(new GenericAdapter("ua/1", null, 3).newCallback().headers.containsKey("Session"));
        // Names that have no standard spelling pass through unchanged.
        assertEquals("X-Custom", HeaderSet.toStandardName("X-Custom"));
    }

    @Test
    public void loadErrorsAreRecordedBeforePreparationAndRetriedOnBindAfter() {
        IOException early = new IOException("early");
        // Before the period is prepared, any load error is stored as the preparation error and is
        // not retried, and the bind-retry count stays 0.
        assertSame(LoadActions.DONT_RETRY, adapter.onLoadError(task, 0, 0, early, 1));
        assertSame(early, period.preparationError);
        assertEquals(0, period.portBindRetryCount);

        period.prepared = true;
        // A BindException wrapped as the cause takes the bind path, not the failure path.
        IOException bind = new IOException(new BindException());
        // After preparation, three bind failures are retried and the fourth gives up. No playback
        // exception is recorded for any of them.
        for (int i = 0; i < 3; i++) {
            assertSame(LoadActions.RETRY, adapter.onLoadError(task, 0, 0, bind, 1));
        }
        assertSame(LoadActions.DONT_RETRY, adapter.onLoadError(task, 0, 0, bind, 1));
        assertNull(period.playbackException);

        IOException other = new IOException("other");
        // Any other error after preparation gives up at once and becomes the playback exception,
        // with the track URI as its message and the original error as its cause.
        assertSame(LoadActions.DONT_RETRY, adapter.onLoadError(task, 0, 0, other, 1));
        assertEquals("rtsp://localhost/track1", period.playbackException.getMessage());
        assertSame(other, period.playbackException.getCause());
    }

    @Test
    public void completedLoadCancelsItsWrapperOrRetriesOverTcp() {
        // Two wrappers on the same track but different tasks; only mine wraps the task that
        // completes.
        LoaderWrapper mine = new LoaderWrapper(task);
        LoaderWrapper other = new LoaderWrapper(new RtpLoadTask(task.track));
        period.loaderWrappers.add(other);
        period.loaderWrappers.add(mine);
        other.bufferedPositionUs = 7;
        mine.bufferedPositionUs = 5;
        // With buffered data present, only the wrapper of the finished task is canceled, and the
        // client is expected to move to state 1.
        adapter.onLoadCompleted(task, 0, 0);
        assertTrue(mine.canceled);
        assertFalse(other.canceled);
        assertEquals(1, period.client.state);

        mine.canceled = false;
        // Once this wrapper has buffered nothing, the same completion is expected to switch the
        // period to TCP and cancel every wrapper.
        mine.bufferedPositionUs = 0;
        adapter.onLoadCompleted(task, 0, 0);
        assertTrue(period.usingTcp);
        assertTrue(mine.canceled && other.canceled);
    }

    @Test
    public void unsupportedTransportSwitchesToTcpOnceAndOtherErrorsAreKept() {
        UnsupportedTransportException transport = new UnsupportedTransportException("udp", null);
        // The first unsupported-transport error turns on TCP and records nothing. The second, with
        // TCP already on, is kept as the playback exception.
        adapter.setError(transport);
        assertTrue(period.usingTcp);
        assertNull(period.playbackException);
        adapter.setError(transport);
        assertSame(transport, period.playbackException);

        StreamPlaybackException plain = new StreamPlaybackException("x", null);
        // TCP is turned off first, so the plain error is shown to be kept without going through
        // the already-on-TCP path.
        period.usingTcp = false;
        adapter.setError(plain);
        assertSame(plain, period.playbackException);

        // A null cause gives a preparation error with no cause; a real cause is kept together with
        // the message.
        adapter.setLoadError("no cause", null);
        assertNull(period.preparationError.getCause());
        IOException cause = new IOException();
        adapter.setLoadError("with cause", cause);
        assertEquals("with cause", period.preparationError.getMessage());
        assertSame(cause, period.preparationError.getCause());
    }

    @Test
    public void formatChangeFinishesPreparationOnThePeriodsHandler() {
        // Preparation is posted to the period's handler rather than done inline, so prepared stays
        // false until the looper runs its queue.
        adapter.onUpstreamFormatChanged();
        assertFalse(period.prepared);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(period.prepared);
    }
}
