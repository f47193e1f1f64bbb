/*
 * Drives CallbackDispatcher, which takes a kind number and a target, through the callback
 * interfaces it implements under Robolectric. Each test wraps a real or stubbed target, calls one
 * interface method and checks what arrived: the target's state, a listener proxy, a reply
 * collector or the seen list. seen is an instance field, so each test starts with it empty and
 * reads it in call order. Some methods depend on the kind, while others are called with kind 0 and
 * differ only by target.
 */
package plugin.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import io.flutter.embedding.android.KeyboardManager;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import player.PlayState;

import voice.MethodCallHandlerProxy;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void playStateGoesBackOnTheMethodChannel() {
        // The channel's messenger records the channel name and the message, so the test sees
        // exactly what goes out.
        MethodChannel channel = new MethodChannel((name, message, reply) -> seen.add(Arrays.asList(name, message)), "voice");
        MethodCallHandlerProxy proxy = new MethodCallHandlerProxy(new MethodCall("play", Map.of("id", "v1")), "/a.aac", channel);
        // The play state goes out as onPlayState, carrying the call's id, the play path and the
        // state's name.
        new CallbackDispatcher(0, proxy).sendPlayState(PlayState.PAUSED);
        Map<String, String> arguments = Map.of("id", "v1", "playPath", "/a.aac", "playState", "PAUSED");
        assertEquals(List.of(List.of("voice", List.of("onPlayState", arguments))), seen);
        MethodCallHandlerProxy noId = new MethodCallHandlerProxy(new MethodCall("play", Map.of()), "/a.aac", channel);
        // When the call's arguments have no id, sending throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new CallbackDispatcher(0, noId).sendPlayState(PlayState.PLAYING));
    }

    private final Uri content = Uri.parse("content://images/1");
    /**
     * The link URI is expected to come through on the ContentInfo that the view's listener
     * receives.
     */
    private final InputContentInfo info = new InputContentInfo(content, new ClipDescription("pic", new String[] {"image/png"}), Uri.parse("https://localhost/1"));

    /**
     * Commits info through a kind 0 dispatcher with the given flags and options, and returns
     * whether the view accepted it.
     */
    private boolean commit(View view, int flags, Bundle opts) {
        return new CallbackDispatcher(0, view).commitContent(new android.support.v4.media.n_2(new S.g_2(info)), flags, opts);
    }

    @Test
    public void committedContentReachesTheViewsListener() throws Exception {
        View view = new View(context);
        // With no receive-content listener, the view accepts nothing and the commit returns false.
        assertFalse(commit(view, 0, null));
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            seen.add(payload);
            return null;
        });
        assertTrue(commit(view, 0, null));
        ContentInfo plain = (ContentInfo) seen.get(0);
        assertSame(content, plain.getClip().getItemAt(0).getUri());
        assertEquals(Uri.parse("https://localhost/1"), plain.getLinkUri());
        assertEquals(2, plain.getSource());
        assertNull(plain.getExtras());

        Bundle opts = new Bundle();
        opts.putString("k", "v");
        // With flag 1, the extras carry info under the androidx key plus the caller's entries. The
        // caller's own bundle gains no key, so a separate bundle is filled.
        assertTrue(commit(view, 1, opts));
        Bundle extras = ((ContentInfo) seen.get(1)).getExtras();
        assertSame(info, extras.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertEquals("v", extras.getString("k"));
        assertFalse(opts.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));

        // A permission request that fails commits nothing.
        Class<?> tokenType = Class.forName("com.android.internal.inputmethod.IInputContentUriToken");
        // Every method of the token proxy throws SecurityException. setAccessible lets the test
        // install it on info through setUriToken.
        Object token = Proxy.newProxyInstance(tokenType.getClassLoader(), new Class<?>[] {tokenType}, (p, m, a) -> {
            throw new SecurityException("denied");
        });
        Method setter = InputContentInfo.class.getDeclaredMethod("setUriToken", tokenType);
        setter.setAccessible(true);
        setter.invoke(info, token);
        assertFalse(commit(view, 1, null));
        assertEquals(2, seen.size());
    }

    @Test
    public void trackInfosAndSamplePositions() {
        R0.j_2 parameters = new R0.j_2();
        // Three support values go in but two infos come out. The second has track index 1, support
        // 1 (the middle value), renderer index 3 and the same parameters object.
        e4.A0_2 infos = new CallbackDispatcher(0, parameters).f(3, new o0.h0_2(2), new int[] {4, 1, 9});
        assertEquals(2, infos.size());
        R0.g_2 second = (R0.g_2) infos.get(1);
        assertEquals(1, second.trackIndex);
        assertEquals(1, second.formatSupport);
        assertEquals(3, second.rendererIndex);
        assertSame(parameters, second.parameters);

        CallbackDispatcher positions = new CallbackDispatcher(0, new W0.v_2(48000, 10000));
        // The expected values fit 48000 × input / 1000000 held between 0 and 10000 − 1. 100000
        // gives 4800, 500000 would give 24000 and returns 9999, and -100000 returns 0.
        assertEquals(9999, positions.d(500000));
        assertEquals(4800, positions.d(100000));
        assertEquals(0, positions.d(-100000));
    }

    @Test
    public void trackSelectionChangesFollowTheKind() {
        C1.k_2 selector = new C1.k_2();
        D3.f_2 target = new D3.f_2();
        // Kind 25 stores its target in selector.forwarded. While the selector isn't ready, kind 24
        // with null and kind 0 with parameters complete without error, and g stays null.
        new CallbackDispatcher(25, target).e(selector);
        assertSame(target, selector.forwarded);
        new CallbackDispatcher(24, null).e(selector);
        o0.U_2 parameters = new o0.U_2();
        new CallbackDispatcher(0, parameters).e(selector);
        assertNull(selector.g);

        selector.ready = true;
        // Once the selector is ready, kind 26 with null and kind 0 with parameters both throw
        // NullPointerException. Before failing, the kind 0 call has already set g and filled d
        // with c, b, e and h in that order.
        assertThrows(NullPointerException.class, () -> new CallbackDispatcher(26, null).e(selector));
        assertThrows(NullPointerException.class, () -> new CallbackDispatcher(0, parameters).e(selector));
        assertSame(parameters, selector.g);
        assertEquals(Arrays.asList(selector.c, selector.b, selector.e, selector.h), selector.d);
        // A repeat call with the same parameters now runs without throwing.
        new CallbackDispatcher(0, parameters).e(selector);
    }

    @Test
    public void decoderMatchesByMimeTypeOrCodecs() {
        o0.p_2 avc = new o0.p_2("video/avc", "avc1.64001f", 1280);
        // This format names a different MIME type but the same codecs string as avc.
        o0.p_2 wrapped = new o0.p_2("video/other", "avc1.64001f", 1280);
        // A match by MIME type or by codecs returns 1. A different MIME type returns 0, and so
        // does 640 where 1920 returned 1.
        assertEquals(1, new CallbackDispatcher(0, avc).c(new G0.o_2("video/avc", 1920)));
        assertEquals(1, new CallbackDispatcher(0, wrapped).c(new G0.o_2("video/avc", 1920)));
        assertEquals(0, new CallbackDispatcher(0, avc).c(new G0.o_2("video/hevc", 1920)));
        assertEquals(0, new CallbackDispatcher(0, avc).c(new G0.o_2("video/avc", 640)));
    }

    @Test
    public void playerEventsReachTheListenerMethodOfTheirKind() {
        // The proxy records each listener method's name together with the simple class name of its
        // first argument.
        o0.W_2 listener = (o0.W_2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {o0.W_2.class},
                (p, m, a) -> seen.add(m.getName() + ":" + a[0].getClass().getSimpleName()));
        x0.B_2 state = new x0.B_2();
        // Kind 6 passes state.b.M rather than the state itself, so it also shows up as K_2.
        state.b.M = new o0.K_2();
        Object[] targets = {new o0.K_2(), new o0.d_2(), new o0.m0_2(), new q0.c_2(), state, new o0.M_2(), List.of(), new o0.k_2(), new o0.r0_2()};
        // Kinds 2 to 10 each reach a different listener method, and targets are indexed by kind
        // minus 2.
        for (int kind = 2; kind <= 10; kind++) {
            new CallbackDispatcher(kind, targets[kind - 2]).invoke(listener);
        }
        assertEquals(List.of("s:K_2", "v:d_2", "i:m0_2", "G:c_2", "s:K_2", "a:M_2", "D:ListN", "h:k_2", "l:r0_2"), seen);
    }

    @Test
    public void acceptedValuesFollowTheKind() {
        IllegalStateException error = new IllegalStateException();
        // Kind 12 hands its error to the consumer.
        new CallbackDispatcher(12, error).accept((C0.o_2) seen::add);
        assertSame(error, seen.get(0));

        r1.h_2 owner = new r1.h_2();
        new CallbackDispatcher(19, owner).accept(new r1.a_2("UTF-8", 5, "hi", 6));
        owner.k = 10;
        new CallbackDispatcher(19, owner).accept(new r1.a_2("UTF-16BE", 7, "hi", 9));
        new CallbackDispatcher(19, owner).accept(new r1.a_2("UTF-8", 8, "hi", 12));
        // Three items reach the owner's d list, but output gains only two entries, the second with
        // time 8. d[1] holds "hi" in UTF-16BE: 2 characters × 2 bytes = 4.
        assertEquals(3, owner.d.size());
        assertEquals(2, owner.output.size());
        assertEquals(8, owner.output.get(1).timeUs);
        assertEquals(4, owner.d.get(1).data.length);

        e4.O_2 builder = e4.T_2.k();
        r1.a_2 item = new r1.a_2("UTF-8", 1, "x", 2);
        // Kind 20 adds the item to the builder.
        new CallbackDispatcher(20, builder).accept(item);
        assertEquals(List.of(item), builder.h());
        new CallbackDispatcher(0, new D5.a_2()).accept(new C1.h_2());
        // Kind 0 over D5.a_2 accepts a C1.h_2, but any other type fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> new CallbackDispatcher(0, new D5.a_2()).accept(item));
    }

    @Test
    public void viewFilterAndKeyResponses() {
        // A dispatcher over an array of classes accepts views that are instances of one of those
        // classes. null, and any view when the array is empty, are rejected.
        CallbackDispatcher filter = new CallbackDispatcher(0, new Class<?>[] {TextView.class});
        assertTrue(filter.b(new TextView(context)));
        assertFalse(filter.b(new View(context)));
        assertFalse(filter.b(null));
        assertFalse(new CallbackDispatcher(0, new Class<?>[0]).b(new View(context)));

        // The boolean response passes straight to the callback.
        new CallbackDispatcher(0, (KeyboardManager.Responder.OnKeyEventHandledCallback) seen::add).onFrameworkResponse(true);
        assertEquals(List.of(true), seen);
    }

    /**
     * Sends args as one list to onMessage, asserts there was exactly one reply, and returns it.
     */
    private Object reply(int kind, Object target, Object... args) {
        List<Object> replies = new ArrayList<>();
        new CallbackDispatcher(kind, target).onMessage(Arrays.asList(args), (q2.l_2) replies::add);
        assertEquals(1, replies.size());
        return replies.get(0);
    }

    /** A certificate that encodes as the given bytes, or fails to encode when they are null. */
    private static Certificate certificate(byte[] encoded) {
        return new Certificate("X.509") {
            public byte[] getEncoded() throws CertificateEncodingException {
                if (encoded == null) {
                    throw new CertificateEncodingException("unreadable");
                }
                return encoded;
            }

            public void verify(PublicKey key) {
            }

            public void verify(PublicKey key, String sigProvider) {
            }

            public String toString() {
                return "certificate";
            }

            public PublicKey getPublicKey() {
                return null;
            }
        };
    }

    @Test
    public void everyMessageRepliesOnceWithItsValueOrError() throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        // A success reply wraps its value in a list, here [null]. A Message with no target handler
        // fails, and the error reply starts with the exception's simple name.
        assertEquals(Arrays.asList((Object) null), reply(1, new C6.G_2(), Message.obtain(handler)));
        assertEquals("NullPointerException", ((List<?>) reply(1, new C6.G_2(), Message.obtain())).get(0));

        // Kind 2 replies with the certificate's encoded bytes.
        assertEquals(7, ((byte[]) ((List<?>) reply(2, new C6.j_2(), certificate(new byte[] {7}))).get(0))[0]);
        Certificate bad = certificate(null);
        // An encoding failure comes back as RuntimeException, with a message that contains the
        // original exception's text.
        List<?> error = (List<?>) reply(2, new C6.j_2(), bad);
        assertEquals("RuntimeException", error.get(0));
        assertTrue(((String) error.get(1)).contains("unreadable"));

        // Kind 3 calls the custom view callback.
        reply(3, new C6.r_2(), (android.webkit.WebChromeClient.CustomViewCallback) () -> seen.add("hidden"));
        assertTrue(seen.contains("hidden"));

        C6.j0_2 holder = new C6.j0_2();
        C6.v_2 api = new C6.v_2(holder);
        // Kinds 4 and 6 register a new instance in the holder under the given id, one tied to the
        // api and the other carrying the name.
        reply(4, api, 5L);
        assertSame(api, ((C6.u_2) holder.b.instances.get(5L)).api);
        C6.F_2 named = new C6.F_2(holder);
        reply(6, named, 6L, "name");
        assertEquals("name", ((C6.E_2) holder.b.instances.get(6L)).value);

        // Kind 5 invokes the geolocation callback with origin, allow and retain in that order.
        reply(5, new C6.C_2(), (android.webkit.GeolocationPermissions.Callback) (origin, allow, retain) -> seen.add(origin + allow + retain),
                "https://localhost", true, false);
        assertTrue(seen.contains("https://localhosttruefalse"));

        WebSettings settings = new WebView(context).getSettings();
        // Kind 7 turns JavaScript on in real WebView settings, and kind 8 replies with the string
        // it was given.
        reply(7, new C6.B0_2(), settings, true);
        assertTrue(settings.getJavaScriptEnabled());
        assertEquals(List.of("agent"), reply(8, new C6.M0_2(), "agent"));
    }
}
