/*
 * Drives one GenericAdapter type through many unrelated roles under Robolectric. Each test builds
 * it with a kind number and a delegate, calls the method that role uses, and checks the effect on
 * the delegate or on recorded output. Many tests pass kind 0 and differ only in the delegate they
 * supply. Delayed or posted work runs only when a test idles the main looper, so the looper stands
 * in for the passage of time.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.SparseArray;

import androidx.appcompat.widget.s1_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import collect.ElementCollection;

import component.FullComponent;
import component.LightComponent;

import holder.DependencyPair;

import http.CallListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import loading.LoadActions;

import media.FormatInfo;
import media.TrackGroupInfo;

import menu.CascadingMenu;
import menu.MenuData;
import menu.MenuEntry;
import menu.ShownMenu;

import modules.ModuleDependency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;

import pool.BoundedPool;

import primary.PrimaryDependency;

import rtsp.MessageChannel;

import shared.SharedDependency;

import source.TrackGroupList;

import streaming.StreamWrapper;
import streaming.StreamingPeriod;

import support.ContextAdapter;

import timing.TimeWindow;

import tuning.TuningParams;

@RunWith(RobolectricTestRunner.class)
public class GenericAdapterTest {
    /**
     * The Robolectric application registers and sends the broadcasts, and the context constructor
     * wraps it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void channelLoadErrorsReachAnOpenChannelsListenerAndNeverRetry() {
        List<Exception> failures = new ArrayList<>();
        MessageChannel channel = new MessageChannel(failures::add);
        GenericAdapter adapter = new GenericAdapter(0, channel);
        IOException error = new IOException();
        // While the channel is open, the listener receives the error. The adapter answers
        // DONT_RETRY in both cases.
        assertSame(LoadActions.DONT_RETRY, adapter.onLoadError(null, 0, 0, error, 1));
        // Once the channel is closed, the second error must not reach the listener, which is why
        // failures holds only the first.
        channel.closed = true;
        assertSame(LoadActions.DONT_RETRY, adapter.onLoadError(null, 0, 0, new IOException(), 1));
        assertEquals(List.of(error), failures);
    }

    /**
     * Builds a StreamWrapper whose track groups carry the given ids in order. The wrapper starts
     * unprepared so that each test decides when it counts as prepared.
     */
    private static StreamWrapper wrapper(String... ids) {
        StreamWrapper wrapper = new StreamWrapper();
        TrackGroupInfo[] groups = new TrackGroupInfo[ids.length];
        for (int i = 0; i < ids.length; i++) {
            groups[i] = new TrackGroupInfo(ids[i]);
        }
        wrapper.trackGroups = new TrackGroupList(groups);
        return wrapper;
    }

    @Test
    public void streamingPeriodMergesGroupsOnceEveryWrapperIsPrepared() {
        List<String> events = new ArrayList<>();
        StreamWrapper first = wrapper("a", "b");
        StreamWrapper second = wrapper("c");
        StreamingPeriod period = new StreamingPeriod(new StreamingPeriod.Callback() {
            @Override
            public void onPrepared(StreamingPeriod p) {
                events.add("prepared " + p.trackGroups.length);
            }

            @Override
            public void onContinueLoadingRequested(StreamingPeriod p) {
                events.add("continue " + (p.streamWrappers.length));
            }
        }, new StreamWrapper[] {first, second});
        GenericAdapter adapter = new GenericAdapter(0, period);
        // With neither wrapper prepared, the call does nothing and no callback fires.
        adapter.mergeAndNotify();
        assertTrue(events.isEmpty());
        first.prepared = true;
        // With one of the two wrappers prepared, the call throws rather than waiting quietly.
        assertThrows(IllegalStateException.class, adapter::mergeAndNotify);
        second.prepared = true;
        period.pendingPrepareCount = 1;
        // With both wrappers prepared and one prepare pending, the groups merge in wrapper order.
        // The first wrapper gives a and b, the second gives c, so there are three groups with c at
        // index 2.
        adapter.mergeAndNotify();
        assertEquals("c", period.trackGroups.get(2).id);
        assertEquals("a", period.trackGroups.get(0).id);
        // The continue request goes straight to the period's callback, which records the number of
        // wrappers (2), not groups.
        adapter.onContinueLoadingRequested(null);
        assertEquals(List.of("prepared 3", "continue 2"), events);
    }

    @Test
    public void profileInstallResultsAreLoggedAndSetTheResultCode() {
        int[] finalCode = new int[1];
        ProfileInstallReceiver receiver = new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The adapter wraps the receiver that is handling the ordered broadcast, so the 7
                // it reports becomes the broadcast's result code.
                new GenericAdapter(0, this).onResult(7, new IOException("disk"));
            }
        };
        context.registerReceiver(receiver, new IntentFilter("install"), Context.RECEIVER_NOT_EXPORTED);
        // The final receiver of an ordered broadcast runs last and reads the code the registered
        // receiver left. The initial code passed here is 0, so a 7 can only come from onResult.
        context.sendOrderedBroadcast(new Intent("install").setPackage(context.getPackageName()), null, new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                finalCode[0] = getResultCode();
            }
        }, null, 0, null, null);
        // Broadcast delivery is queued on the main looper, so neither receiver runs until the
        // looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, finalCode[0]);
        // The IO failure is logged at error level under ProfileInstaller, with the exception
        // attached.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ProfileInstaller").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("RESULT_IO_EXCEPTION", item.msg);
        assertEquals("disk", item.throwable.getMessage());

        // A fresh adapter over the same receiver logs its diagnostic as the second entry for that
        // tag.
        new GenericAdapter(0, receiver).onDiagnostic();
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", ShadowLog.getLogsForTag("ProfileInstaller").get(1).msg);
    }

    @Test
    public void hoverOpensTheSubmenuAfterTheDelayUnlessCancelled() {
        // The handler is on the main looper, so the delayed work runs only when idleFor advances
        // the clock.
        Handler handler = new Handler(Looper.getMainLooper());
        CascadingMenu menu = new CascadingMenu(handler);
        MenuData root = new MenuData("root");
        ShownMenu open = new ShownMenu(new MenuData("open"));
        menu.shownMenus.add(new ShownMenu(root));
        menu.shownMenus.add(open);
        MenuData sub = new MenuData("sub");
        MenuEntry item = new MenuEntry(sub);
        GenericAdapter adapter = new GenericAdapter(0, menu);

        // A call that names a menu absent from shownMenus must post nothing.
        adapter.p(new MenuData("hidden"), item);
        assertFalse(handler.hasMessagesOrCallbacks());
        adapter.p(root, item);
        // Following p with i for the same menu must leave nothing queued on the handler.
        adapter.i(root, item);
        assertFalse(handler.hasMessagesOrCallbacks());

        adapter.p(root, item);
        // After 199 ms the queued work hasn't run and open is still shown. One more millisecond,
        // 200 in total, runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(menu.shownMenus.contains(open));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // A ShownMenu for sub replaces open, so the list stays at two entries with sub at index 1.
        assertEquals(2, menu.shownMenus.size());
        assertFalse(menu.shownMenus.contains(open));
        assertSame(sub, ((ShownMenu) menu.shownMenus.get(1)).menu);
    }

    @Test
    public void factoriesBuildTheirComponentsAndListeners() {
        PrimaryDependency primary = new PrimaryDependency() {};
        SharedDependency shared = new SharedDependency() {};
        // Kind 13 over a DependencyPair yields a LightComponent that holds both dependencies
        // exactly as given.
        LightComponent light = (LightComponent) new GenericAdapter(13, new DependencyPair(primary, shared)).create();
        assertSame(primary, light.primary);
        assertSame(shared, light.shared);

        s1_2 holder = new s1_2();
        ModuleDependency module = new ModuleDependency() {};
        // One module instance fills every module field, so the check on modules[3] doesn't depend
        // on which field feeds that slot.
        holder.b = holder.c = holder.d = holder.e = module;
        holder.h = shared;
        FullComponent full = (FullComponent) new GenericAdapter(0, holder).create();
        assertSame(module, full.modules[3]);
        assertSame(shared, full.shared);

        CallListener listener = new CallListener() {};
        // create returns the listener itself, whatever argument it gets.
        assertSame(listener, new GenericAdapter(0, listener).create(null));
    }

    @Test
    public void fileChannelsComeOnlyFromFiles() throws Exception {
        File file = File.createTempFile("channel", ".bin");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        // A descriptor opened read-only on a three-byte file yields a channel whose size is 3.
        FileChannel channel = new GenericAdapter(0, ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).b();
        assertEquals(3, channel.size());
        channel.close();

        // Robolectric backs a pipe with a file; with that file shut, its size is unknown (-1).
        ParcelFileDescriptor pipe = ParcelFileDescriptor.createPipe()[0];
        Object shadow = Shadow.extract(pipe);
        ((RandomAccessFile) shadowField(shadow, "file")).close();
        // The unknown size makes b() throw IllegalArgumentException. The shadow's closed flag then
        // shows that the descriptor was closed on the way out.
        assertThrows(IllegalArgumentException.class, () -> new GenericAdapter(0, pipe).b());
        assertTrue((Boolean) shadowField(shadow, "closed"));
    }

    /**
     * Reads a private field of a Robolectric shadow by reflection. It looks only at fields
     * declared on the shadow's own class.
     */
    private static Object shadowField(Object shadow, String name) throws ReflectiveOperationException {
        Field field = shadow.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(shadow);
    }

    @Test
    public void imageSupportFollowsTheMimeTypeAndSdk() {
        // A null delegate is enough here, because the result depends only on the MIME type of the
        // format passed in.
        GenericAdapter adapter = new GenericAdapter(0, null);
        // All four still-image types report level 4.
        for (String type : new String[] {"image/jpeg", "image/heic", "image/avif", "image/png"}) {
            assertEquals(type, 4, adapter.getImageSupportLevel(new FormatInfo(type)));
        }
        // GIF reports 1, while a video type or a missing MIME type reports 0.
        assertEquals(1, adapter.getImageSupportLevel(new FormatInfo("image/gif")));
        assertEquals(0, adapter.getImageSupportLevel(new FormatInfo("video/mp4")));
        assertEquals(0, adapter.getImageSupportLevel(new FormatInfo(null)));
    }

    /**
     * A list that also implements ElementCollection, so it can be passed to the copying
     * constructor.
     */
    static class Elements extends ArrayList<Object> implements ElementCollection<Object> {
    }

    @Test
    public void constructorsPickTheDelegateForTheirKind() {
        // The int alone picks both the delegate's type and its starting settings, as the values
        // checked here and below show.
        assertTrue(new GenericAdapter(4).delegate instanceof SparseArray);
        assertEquals(10, ((BoundedPool) new GenericAdapter(7).delegate).maxSize);
        assertEquals(TimeUnit.MINUTES, ((TimeWindow) new GenericAdapter(17).delegate).unit);
        assertNull(((builders.MultimapBuilder) new GenericAdapter(24).delegate).entries);
        assertEquals(5, ((TuningParams) new GenericAdapter(3).delegate).count);

        Elements elements = new Elements();
        elements.addAll(Arrays.asList("x", "y"));
        GenericAdapter copy = new GenericAdapter(elements);
        // Clearing the source after construction shows that the adapter kept its own copy of x and
        // y.
        elements.clear();
        assertEquals(28, copy.kind);
        assertEquals(List.of("x", "y"), copy.delegate);
        // The copy is unmodifiable, so adding to it throws.
        assertThrows(UnsupportedOperationException.class, () -> ((List<Object>) copy.delegate).add("z"));

        // Wrapping a Context sets kind 21 and builds a ContextAdapter of kind 7 around that
        // Context.
        GenericAdapter wrapped = new GenericAdapter(context);
        assertEquals(21, wrapped.kind);
        assertSame(context, ((ContextAdapter) wrapped.delegate).getBaseContext());
        assertEquals(7, ((ContextAdapter) wrapped.delegate).kind);
    }
}
