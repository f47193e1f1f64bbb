/*
 * Routes many unrelated callback interfaces through one class. Each override casts the
 * constructor's target to the type that callback needs, and the overrides that handle several
 * cases branch on kind. Beyond those two constructor values nothing is stored, so a kind/target
 * pairing that does not match fails with a ClassCastException at the cast. The message handler
 * unpacks positional arguments from a list and runs one action in a try block. It then replies
 * with D3.f_2.t of the result, or with W1.o_2.J0 of the caught throwable, so an action that throws
 * still gets a reply.
 */
package plugin.callbacks

import C6.B0_2
import C6.M0_2
import C6.j0_2
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import e4.A0_2
import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.util.HashMap
import java.util.Objects
import o0.h0_2
import o0.m0_2
import o0.r0_2
import player.ExoPlayerMetadataEntriesExtractor
import player.PlayState
import voice.MethodCallHandlerProxy

/**
 * Shared callback implementation; [kind] selects which behaviour runs and [target] is the object it works on.
 */
class CallbackDispatcher(val kind: Int, val target: Any?) :
    r0.l_2, r0.e_2, G0.y_2, R0.n_2, W0.g_2, s0.q_2, C1.n_2,
    KeyEventChannel.EventResponseHandler, t6.c_2, D6.c_2, ExoPlayerMetadataEntriesExtractor {

    /**
     * Builds the onPlayState argument map from the pending call's id, the proxy's voicePlayPath
     * and the state's string form. print writes the state to standard output first.
     */
    override fun sendPlayState(playState: PlayState) {
        val caller = target as MethodCallHandlerProxy
        print(playState)
        val id = caller.call.a<String>("id")
        val arguments = HashMap<String, Any>()
        // id!! throws NullPointerException when the call carried no id, before anything is sent on
        // the channel.
        arguments["id"] = id!!
        arguments["playPath"] = caller.voicePlayPath
        arguments["playState"] = playState.toString()
        caller.methodChannel().a("onPlayState", arguments, null)
    }

    /**
     * Hands IME-committed content to the view through an O.d_2 builder. Returns true only when
     * O.Z.j returns null, and false when the permission request throws.
     */
    fun commitContent(inputContentInfo: android.support.v4.media.n_2, flags: Int, opts: Bundle?): Boolean {
        val view = target as View

        var opts = opts

        // flag 1: the IME grants read permission on the content URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
            // If requesting permission throws, the warning is logged and the content is not
            // inserted at all.
            try {
                (inputContentInfo.c as S.g_2).e()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentObject: Parcelable = (inputContentInfo.c as S.g_2).i() as Parcelable
            // The caller's Bundle is copied rather than modified before the extra is added, so the
            // opts passed in keep their original contents.
            if (opts == null) opts = Bundle()
            else opts = Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentObject)
        }

        val clip = ClipData(
            (inputContentInfo.c as S.g_2).getDescription(),
            ClipData.Item((inputContentInfo.c as S.g_2).c())
        )

        // Both builders receive the same clip and 2; the SDK check only chooses O.c_2 on API 31
        // and above or O.e_2 below it.
        val builder: O.d_2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) O.c_2(clip, 2) else O.e_2(clip, 2)
        builder.b((inputContentInfo.c as S.g_2).f())

        builder.setExtras(opts)

        // Any non-null return from O.Z.j makes this false.
        return O.Z.j(view, builder.a()) == null
    }

    /**
     * Adds one R0.g_2 per index from 0 until group.a, each paired with im[index]. im must have at
     * least group.a entries or an ArrayIndexOutOfBoundsException is thrown. When group.a is 0,
     * nothing is added before h() is called.
     */
    override fun f(i: Int, group: h0_2, im: IntArray): A0_2 {
        val pl = target as R0.j_2
        val builder = e4.T_2.k()

        for (index in 0 until group.a) {
            builder.c(R0.g_2(i, group, index, pl, im[index]))
        }

        return builder.h()
    }

    override fun e(k: C1.k_2) {
        // Kinds 24 and 26 behave the same: nothing happens unless k.c() is true, and then a
        // NullPointerException is thrown.
        when (kind) {
            24 -> {
                if (k.c()) {
                    throw NullPointerException()
                }
            }

            25 -> k.e(target as D3.f_2)

            26 -> {
                if (k.c()) {
                    throw NullPointerException()
                }
            }

            else -> {
                // Any other kind treats target as the new value for k.g. Nothing changes unless
                // k.c() is true and target differs from k.g by Objects.equals.
                val playbackParameters = target as o0.U_2
                if (k.c() && !Objects.equals(k.g, playbackParameters)) {
                    k.g = playbackParameters
                    // previous keeps the old k.h, so a recomputed k.h equal to it leaves k.d
                    // untouched.
                    val previous = k.h
                    k.h = C1.k_2.a(k.f, playbackParameters)
                    if (!k.h.equals(previous)) {
                        // k.d is rebuilt only when k.h actually changed, and the method then
                        // throws NullPointerException.
                        k.d = C1.k_2.f(k.c, k.b, k.e, k.h)
                        throw NullPointerException()
                    }
                }
            }
        }
    }

    /**
     * Scales n by timestampProcessor.e over 1000000 and passes the result to r0.B_2.j with bounds
     * 0 and j - 1. For example, n = 500000 with e = 48000 gives 24000 before those bounds apply.
     */
    override fun d(n: Long): Long {
        val timestampProcessor = target as W0.v_2
        return r0.B_2.j(n * timestampProcessor.e / 1000000L, 0L, timestampProcessor.j - 1L)
    }

    /**
     * Returns 1 when info's name equals either the format's o or G0.z_2.b(format), and
     * info.c(format, false) also holds; otherwise it returns 0. Because of short-circuiting,
     * info.c runs only after a name match.
     */
    override fun c(o: Any?): Int {
        val format = target as o0.p_2
        val info = o as G0.o_2
        val mimeType = format.o
        val name = info.b

        return if ((name.equals(mimeType) || name.equals(G0.z_2.b(format))) && info.c(format, false)) 1 else 0
    }

    /**
     * Each kind calls a different method of p1 with target. Kind 6 passes target's b.M instead of
     * target itself, and every kind outside 2 to 9 goes to l.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> (p1 as o0.W_2).s(target as o0.K_2)
            3 -> (p1 as o0.W_2).v(target as o0.d_2)
            4 -> (p1 as o0.W_2).i(target as m0_2)
            5 -> (p1 as o0.W_2).G(target as q0.c_2)
            6 -> (p1 as o0.W_2).s((target as x0.B_2).b.M)
            7 -> (p1 as o0.W_2).a(target as o0.M_2)
            @Suppress("UNCHECKED_CAST")
            8 -> (p1 as o0.W_2).D(target as List<Nothing>)
            9 -> (p1 as o0.W_2).h(target as o0.k_2)
            else -> (p1 as o0.W_2).l(target as r0_2)
        }
    }

    override fun accept(p1: Any?) {
        when (kind) {
            12 -> (p1 as C0.o_2).e(target as Exception)

            19 -> {
                val owner = target as r1.h_2
                val item = p1 as r1.a_2
                val time = item.b
                // r0.p_2.w combines the item's c and a into the value stored alongside time b.
                val encoded = r0.p_2.w(item.c, item.a)
                val entry = r1.g_2(time, encoded)
                owner.d.add(entry)
                val limit = owner.k
                // The entry is always added to d, but owner.a only runs when limit holds the
                // sentinel -9223372036854775807L, meaning no limit, or when the item's end time
                // has reached the limit.
                if (limit == -9223372036854775807L || item.d >= limit) {
                    owner.a(entry)
                }
            }

            20 -> (target as e4.O_2).c(p1 as r1.a_2)

            else -> {
                // Any other kind only casts target and p1 and does nothing more, so it can fail
                // only on a type mismatch.
                target as D5.a_2
                p1 as C1.h_2
            }
        }
    }

    /**
     * True when view is an instance of any class in target. An empty array gives false, and a null
     * view matches none because isInstance(null) is false.
     */
    override fun b(view: View?): Boolean {
        val classes = target as Array<out Class<*>>
        return classes.any {
            it.isInstance(view)
        }
    }

    override fun onFrameworkResponse(handled: Boolean) {
        // Passes the framework's handled flag to KeyChannelResponder.a together with the callback
        // held in target.
        KeyChannelResponder.a(target as KeyboardManager.Responder.OnKeyEventHandledCallback, handled)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMessage(args: Any?, reply: t6.d_2) {
        // Kinds 4 and 6 use target to reach their action; every other kind only casts it as a type
        // check.
        when (kind) {
            1 -> {
                target as C6.G_2
                val message = (args as List<Any?>)[0] as Message
                val result = try {
                    message.sendToTarget()
                    D3.f_2.t(null)
                } catch (e: Throwable) {
                    W1.o_2.J0(e)
                }
                (reply as q2.l_2).reply(result)
            }

            2 -> {
                target as C6.j_2
                val certificate = (args as List<Any?>)[0] as Certificate
                val result = try {
                    // A CertificateEncodingException is wrapped in RuntimeException, which the
                    // outer catch turns into the error reply like any other failure.
                    val encoded = try {
                        certificate.encoded
                    } catch (e: CertificateEncodingException) {
                        throw RuntimeException(e)
                    }
                    D3.f_2.t(encoded)
                } catch (e: Throwable) {
                    W1.o_2.J0(e)
                }
                (reply as q2.l_2).reply(result)
            }

            3 -> {
                target as C6.r_2
                val callback = (args as List<Any?>)[0] as WebChromeClient.CustomViewCallback
                val result = try {
                    callback.onCustomViewHidden()
                    D3.f_2.t(null)
                } catch (e: Throwable) {
                    W1.o_2.J0(e)
                }
                (reply as q2.l_2).reply(result)
            }

            4 -> {
                val api = target as C6.P_2
                val identifier = (args as List<Any?>)[0] as Long
                val result = try {
                    // Reaches target's a through C6.v_2, then calls that object's b.a with
                    // identifier and a new C6.u_2 built from api.
                    val manager = ((api as C6.v_2).a as j0_2).b
                    manager.a(identifier, C6.u_2(api))
                    D3.f_2.t(null)
                } catch (e: Throwable) {
                    W1.o_2.J0(e)
                }
                (reply as q2.l_2).reply(result)
            }

            5 -> {
                target as C6.C_2
                val list = args as List<Any?>
                val callback = list[0] as GeolocationPermissions.Callback
                val origin = list[1] as String
                val allow = list[2] as Boolean
                val retain = list[3] as Boolean
                val result = try {
                    // list positions 1 to 3 must hold origin, allow and retain in the order
                    // GeolocationPermissions.Callback.invoke takes them.
                    callback.invoke(origin, allow, retain)
                    D3.f_2.t(null)
                } catch (e: Throwable) {
                    W1.o_2.J0(e)
                }
                (reply as q2.l_2).reply(result)
            }

            6 -> {
                val api = target as C6.F_2
                val list = args as List<Any?>
                val identifier = list[0] as Long
                val value = list[1] as String
                // Works like kind 4, but the new C6.E_2 also carries the string read from position
                // 1.
                val result = try {
                    (api.a as j0_2).b.a(identifier, C6.E_2(value, api))
                    D3.f_2.t(null)
                } catch (e: Throwable) {
                    W1.o_2.J0(e)
                }
                (reply as q2.l_2).reply(result)
            }

            7 -> {
                target as B0_2
                val list = args as List<Any?>
                val settings = list[0] as WebSettings
                val enabled = list[1] as Boolean
                val result = try {
                    // B0_2.a receives the settings and the flag directly; target plays no part in
                    // the call.
                    B0_2.a(settings, enabled)
                    D3.f_2.t(null)
                } catch (e: Throwable) {
                    W1.o_2.J0(e)
                }
                (reply as q2.l_2).reply(result)
            }

            else -> {
                target as M0_2
                val value = (args as List<Any?>)[0] as String
                val result = try {
                    // The default branch replies with B3.b_2.y applied to the string, not with
                    // null.
                    D3.f_2.t(B3.b_2.y(value))
                } catch (e: Throwable) {
                    W1.o_2.J0(e)
                }
                (reply as q2.l_2).reply(result)
            }
        }
    }
}
