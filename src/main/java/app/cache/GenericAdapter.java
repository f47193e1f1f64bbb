/*
 * Adapts one delegate object to many callback interfaces; kind picks the delegate's type and, in
 * create, onLoadError and onLoadCompleted, which branch runs. Every method that reads delegate
 * casts it to the type it expects, so a method works only on an adapter built for that role. Roles
 * include profile-install result logging, streaming and RTSP period load callbacks, cascading-menu
 * hover scheduling, component creation, image capability checks and RTSP header building. The
 * header constructor, addHeader and parseHeaders share the MultimapBuilder delegate created for
 * kind 24.
 */
package app.cache;

import builders.MultimapBuilder;

import checks.NullChecks;

import collect.CompactMap;
import collect.ElementCollection;
import collect.EntryChecks;
import collect.ImmutableLists;
import collect.ListBuilder;

import component.ComponentPart;
import component.FullComponent;
import component.LightComponent;

import errors.StreamPlaybackException;

import holder.DependencyPair;

import http.CallListener;
import http.HttpCall;
import http.ListenerFactory;

import image.ImageSupport;

import inject.InstanceFactory;

import loading.LoadAction;
import loading.LoadActions;
import loading.LoadCallback;
import loading.LoadTask;

import media.FormatInfo;
import media.MimeTypeUtil;
import media.TrackGroupInfo;

import menu.CascadingMenu;
import menu.MenuData;
import menu.MenuEntry;
import menu.ShownMenu;

import modules.ModuleDependency;

import pool.BoundedPool;

import profile.InstallCallback;

import renderer.Capabilities;

import rtsp.HeaderSet;
import rtsp.LoaderWrapper;
import rtsp.MessageChannel;
import rtsp.PeriodTask;
import rtsp.RtpLoadTask;
import rtsp.RtspPeriod;
import rtsp.UnsupportedTransportException;

import shared.SharedDependency;

import source.FormatChangeListener;
import source.LoadContinuationCallback;
import source.SequencedLoader;
import source.TrackGroupList;

import streaming.StreamWrapper;
import streaming.StreamingPeriod;

import support.ContextAdapter;

import tasks.DelayedTask;

import timing.TimeWindow;

import tuning.TuningParams;

import util.Platform;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import androidx.appcompat.widget.s1_2;
import androidx.appcompat.widget.x0_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.IOException;
import java.io.Serializable;
import java.net.BindException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class GenericAdapter implements LoadContinuationCallback, x0_2, ImageSupport, org.chromium.net.c_2, InstanceFactory, ListenerFactory, InstallCallback, LoadCallback, FormatChangeListener {

    // Selects which role this adapter plays; the delegate's type depends on it.
    public int kind;
    public Object delegate;

    /**
     * The caller must pass a delegate whose type matches what the methods used with this kind will
     * cast it to.
     */
    public GenericAdapter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Sets only kind; the flag is not read and delegate stays null. Only methods that never touch
     * delegate, such as onDiagnostic, getImageSupportLevel and onLoadCanceled, can be used on such
     * an adapter.
     */
    public GenericAdapter(int kind, boolean flag){this.kind = kind;}

    /**
     * Creates a default delegate from kind alone; the header constructor relies on kind 24
     * producing the MultimapBuilder that addHeader casts to.
     */
    public GenericAdapter(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 4:{
                this.delegate = new SparseArray<>();
                break;
            }case 7:  {
                this.delegate = new BoundedPool(10);
                break;
            }
            case 17:{
                TimeUnit unit = TimeUnit.MINUTES;
                NullChecks.checkParameterNotNull(unit, "timeUnit");
                this.delegate=new TimeWindow(unit);
                break;
            }
            case 24:{
                this.delegate=new MultimapBuilder(27);
                break;
            }
            // Every kind not listed above, for example 0 or 25, gets a TuningParams.
            default:{
                this.delegate = new TuningParams(5, 1.0f, false, 1);
                break;
            }
        }
    }
    @Override
    public void onResult(int code, Serializable data) {
        String str = "";
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only the three failure codes pass data as the Throwable logged with the message, so for
        // them data must be a Throwable or null. Codes without a case, such as 9, log an empty
        // string.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }
    @Override
    public void onContinueLoadingRequested(SequencedLoader loader) {
        StreamingPeriod period = (StreamingPeriod) this.delegate;
        period.callback.onContinueLoadingRequested(period);
    }
    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }
    @Override
    public void i(MenuData menu, MenuEntry item) {
        ((CascadingMenu) this.delegate).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public Object create() {
        switch (this.kind){
            case 13: {
                DependencyPair pair = (DependencyPair) this.delegate;
                return new LightComponent(pair.primary, pair.shared);
            }
            default: {
                s1_2 holder = (s1_2) this.delegate;
                return new FullComponent(((ModuleDependency)holder.b), ((ModuleDependency)holder.c), ((ModuleDependency)holder.d), ((ModuleDependency)holder.e),
                        ((ComponentPart)holder.f), ((ComponentPart)holder.g), ((SharedDependency)holder.h));
            }
        }
    }

    @Override
    public CallListener create(HttpCall call) {
        return (CallListener) this.delegate;
    }
    @Override
    public FileChannel b() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.delegate;
        if (parcelFileDescriptor.getStatSize() == -1){
            parcelFileDescriptor.close();
            throw new IllegalArgumentException("Not a file: " + parcelFileDescriptor);
        }else{
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
        }
    }

    /**
     * A null or non-image MIME type gets all zeros. HEIC/HEIF need SDK 26 and AVIF needs SDK 34
     * for a first argument of 4; JPEG, PNG, WebP and BMP always get 4. Any other image type, or a
     * format whose SDK check fails, falls through to 1. For example, image/avif on SDK 33 breaks
     * out of the switch and returns create(1,0,0,0).
     */
    public int getImageSupportLevel(FormatInfo format) {
        String mimeType = format.mimeType;
        if(mimeType == null || !MimeTypeUtil.isImage(mimeType)){
            return  Capabilities.create(0,0,0,0);
        }
        switch (mimeType){
            case "image/heic", "image/heif" :
                if(Platform.SDK_INT >= 26){
                    return   Capabilities.create(4,0,0,0);
                }
                break;
            case "image/avif" :
                if(Platform.SDK_INT >= 34){
                    return   Capabilities.create(4,0,0,0);
                }
                break;
            case "image/jpeg" :
            case "image/png", "image/webp", "image/bmp":
                return   Capabilities.create(4,0,0,0);
        }
        return Capabilities.create(1,0,0,0);
    }

    @Override
    public LoadAction onLoadError(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        switch (kind){
            default:{
                if(!((MessageChannel) this.delegate).closed){
                    android.support.v4.media.session.p_2 listener = ((MessageChannel) this.delegate).listener;
                    listener.a(error);
                }
                return LoadActions.DONT_RETRY;
            }
            case 25:{
                RtpLoadTask task = (RtpLoadTask) loadable;
                RtspPeriod period = (RtspPeriod) this.delegate;
                // Before preparation, the error is kept as the preparation error. After it, a
                // BindException cause is retried while the post-incremented counter was below 3:
                // counts 0, 1 and 2 retry, and the fourth bind failure gives up without storing an
                // exception.
                if(!period.prepared){
                    period.preparationError = error;
                }else{
                    if(error.getCause() instanceof BindException){
                        if(period.portBindRetryCount++ < 3){
                            return LoadActions.RETRY;
                        }
                    }else{
                        // Any other failure after preparation is recorded as the playback
                        // exception, tagged with the track's URI.
                        period.playbackException = new StreamPlaybackException(task.track.uri.toString(),error);
                    }
                }
                return LoadActions.DONT_RETRY;
            }
        }
    }

    @Override
    public void onLoadCanceled(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }
    public HeaderSet newCallback() {

        return new HeaderSet(this);
    }
    @Override
    public void onUpstreamFormatChanged() {
        RtspPeriod period = (RtspPeriod) this.delegate;
        period.handler.post(new PeriodTask(period ,1));
    }

    /**
     * Each prepared wrapper calls this; the decrement means only the call that brings
     * pendingPrepareCount to zero or below goes on to merge.
     */
    public void mergeAndNotify() {
        StreamingPeriod period = (StreamingPeriod) this.delegate;
        int pending = period.pendingPrepareCount - 1;
        period.pendingPrepareCount = pending;
        if(pending > 0) return;
        // The first pass counts all groups to size the array, and the second copies them in
        // wrapper order. With wrappers of 2 and 3 groups, the array holds 5: indices 0–1 from the
        // first wrapper and 2–4 from the second.
        int groupCount = 0;
        for (StreamWrapper wrapper:period.streamWrappers) {
            wrapper.assertPrepared();
            groupCount+=wrapper.trackGroups.length;
        }
        TrackGroupInfo[] groups = new TrackGroupInfo[groupCount];
        int next = 0;
        for (StreamWrapper wrapper : period.streamWrappers) {
            wrapper.assertPrepared();
            int length = wrapper.trackGroups.length;
            for(int i = 0; i<length; i++){
                wrapper.assertPrepared();
                groups[next++] = wrapper.trackGroups.get(i);
            }
        }
        // The merged list is published before onPrepared, so the callback can read it.
        period.trackGroups = new TrackGroupList(groups);
        period.callback.onPrepared(period);
    }

    /**
     * Builds on the kind-24 MultimapBuilder; User-Agent and CSeq are always added, and Session
     * only when an id is given.
     */
    public GenericAdapter(String userAgent, String sessionId, int cseq) {
        this(24);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }


    /**
     * The name is trimmed and normalised by toStandardName, and the value is trimmed. The map is
     * created on first use, and each name gets a list builder of capacity 4. Repeated names append
     * their values in call order instead of replacing earlier ones.
     */
    public void addHeader(String key, String value) {
        String name = HeaderSet.toStandardName(key.trim());
        String trimmed = value.trim();
        MultimapBuilder builder = (MultimapBuilder) this.delegate;
        EntryChecks.checkEntryNotNull(name, trimmed);
        CompactMap entries = builder.entries;
        if (entries == null) {
            entries = CompactMap.create();
            builder.entries = entries;
        }
        ListBuilder values = (ListBuilder) entries.get(name);
        if (values == null) {
            values = ImmutableLists.builderWithCapacity(4);
            entries.put(name, values);
        }
        values.add(trimmed);
    }
    /**
     * Splits each line at its first colon and drops at most one following whitespace. The limit of
     * 2 keeps later colons in the value, so "X: a:b" gives name "X" and value "a:b". A line
     * without a colon yields one part and is skipped.
     */
    public void parseHeaders(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String line = list.get(i);
            String[] split = line.split(":\\s?", 2);
            if (split.length == 2) {
                addHeader(split[0], split[1]);
            }
        }
    }



    /**
     * Kind 28 holds an immutable copy of the elements.
     */
    public GenericAdapter(ElementCollection elements) {
        this.kind = 28;
        this.delegate = ImmutableLists.copyOf(elements);
    }

    public GenericAdapter(Context context) {
        this.kind= 21;
        this.delegate = new ContextAdapter(context ,7);
    }

    @Override
    public void p(MenuData menu,  MenuEntry item) {
        CascadingMenu cascadingMenu= (CascadingMenu) this.delegate;
        cascadingMenu.handler.removeCallbacksAndMessages(null);
        ArrayList shownMenus = cascadingMenu.shownMenus;
        int size =  shownMenus.size();
        int index = 0;
        while(true){
            if(index >= size){
                index = -1;
                break;
            }else{
                if(menu == ((ShownMenu)shownMenus.get(index)).menu) break;
                index++;
            }
        }
        if(index == -1){return;}
        int nextIndex = index + 1;
        // The next shown menu is the entry after the match, or null when the match is last. For
        // example, with [A, B], hovering A passes B and hovering B passes null.
        ShownMenu next = nextIndex < shownMenus.size() ? (ShownMenu) shownMenus.get(nextIndex) : null;
        DelayedTask task = new DelayedTask(4, this ,next ,item ,menu);
        // The task fires 200 ms later and is tagged with the menu, so i can cancel it.
        cascadingMenu.handler.postAtTime(task,menu,SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void onLoadCompleted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs) {
        switch (this.kind){
            case 25:
                RtpLoadTask task = (RtpLoadTask)loadable;
                RtspPeriod period = (RtspPeriod) this.delegate;

                if(period.bufferedPositionUs() != 0){
                    int i = 0;
                    while (true) {
                        ArrayList wrappers = period.loaderWrappers;
                        if (i >= wrappers.size()) {
                            break;
                        }
                        LoaderWrapper wrapper = (LoaderWrapper) wrappers.get(i);
                        if (wrapper.loadInfo.task == task) {
                            wrapper.cancelLoad();
                            break;
                        }
                        i++;
                    }
                    period.client.state = 1;
                }else{
                    if(!period.usingTcp){ RtspPeriod.retryWithTcp(period);}
                }
                break;
        }
    }

    /**
     * An unsupported-transport error on a non-TCP period triggers the TCP retry instead of being
     * stored; all other errors, or any error once on TCP, become the playback exception.
     */
    public void setError(StreamPlaybackException error) {
        boolean unsupportedTransport = error instanceof UnsupportedTransportException;
        RtspPeriod period = (RtspPeriod) this.delegate;

        if (!unsupportedTransport || period.usingTcp) {
            period.playbackException = error;
        } else {
            RtspPeriod.retryWithTcp(period);
        }
    }

    /**
     * The cause is attached only when present; either way the result replaces the period's
     * preparation error.
     */
    public void setLoadError(String message, IOException cause) {
        IOException error = cause == null ? new IOException(message) : new IOException(message, cause);
        ((RtspPeriod) this.delegate).preparationError = error;
    }
}
