/*
 * Defers a single call into ad SDK code until a thread runs it. The constructor captures three
 * values and an integer kind, and run() casts those values to the types that kind expects and
 * passes them on. Kinds 0 and 1 instead compute a result with a stored function and hand it to a
 * future completer, guarded by an atomic flag. Every other kind forwards to one static method. The
 * caller must pair the kind with values of the matching types, since a mismatch shows up only as a
 * ClassCastException inside run().
 */
package ads.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

import app.callbacks3.Callback

import com.applovin.impl.adview.a
import com.applovin.impl.c3
import com.applovin.impl.d2
import com.applovin.impl.d5
import com.applovin.impl.e2
import com.applovin.impl.e5
import com.applovin.impl.f1
import com.applovin.impl.f4
import com.applovin.impl.g1
import com.applovin.impl.i
import com.applovin.impl.l7
import com.applovin.impl.m8
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.p8
import com.applovin.impl.q5
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.network.e
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t4
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.C2
import com.inmobi.media.H0
import com.inmobi.media.Ja
import com.inmobi.media.N8
import com.inmobi.media.Of
import com.inmobi.media.Pa
import com.inmobi.media.T8
import com.inmobi.media.U0
import com.inmobi.media.Ub
import com.inmobi.media.Ve
import com.inmobi.media.Ye
import com.inmobi.media.ag
import com.inmobi.media.g7
import com.inmobi.media.n2
import com.inmobi.media.oe
import com.inmobi.media.s6
import com.inmobi.media.se
import com.inmobi.media.t2
import com.inmobi.media.yc
import com.inmobi.unifiedId.InMobiUnifiedIdInterface

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

/**
 * Runnable that forwards its three stored values to one of several callbacks, selected by [kind].
 */
class DispatchTask(
    val target: Any?,
    val argument: Any?,
    val payload: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Stores the Function1 as argument and the Function0 as payload, the reverse of the parameter
     * order. Kind 7 casts them back in that swapped layout, so U0.a still receives p0, p1 and p2
     * in the order given here.
     */
    constructor(p0: U0, p1: Function0<*>, p2: Function1<*, *>) : this(p0, p2, p1, 7)

    /**
     * Builds a kind 1 task whose flag, completer and function keep their parameter order in
     * target, argument and payload.
     */
    constructor(p0: AtomicBoolean, p1: Completer<*>, p2: Function0<*>) : this(p0, p1, p2, 1)

    /**
     * The casts are unchecked because generic type arguments, such as Completer's result type or
     * Function1's parameter type, are erased at runtime, so only the raw class is verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch relies on the constructor having been given values of exactly the cast
        // types, so a kind that does not match the stored values throws before any callee runs.
        when (kind) {
            0 -> {
                val completer = argument as Completer<Any?>
                val function = payload as Function0<*>
                // Completes the future with the result unless it was cancelled
                if (!(target as AtomicBoolean).get()) {
                    // A throwing function fails the future through setException instead of
                    // escaping run(), so the executing thread sees no exception. When the flag is
                    // already true, the completer is neither set nor failed.
                    try {
                        completer.set(function.invoke())
                    } catch (error: Throwable) {
                        completer.setException(error)
                    }
                }
            }
            // Behaves the same as kind 0, and the secondary constructor at 79 produces this kind.
            1 -> {
                val completer = argument as Completer<Any?>
                val function = payload as Function0<*>
                if (!(target as AtomicBoolean).get()) {
                    try {
                        completer.set(function.invoke())
                    } catch (error: Throwable) {
                        completer.setException(error)
                    }
                }
            }
            // From here on, each kind makes exactly one static call. The values are passed in
            // target, argument, payload order unless a branch reorders them.
            2 -> {
                com.inmobi.media.B6_2.a(target as yc, argument as com.inmobi.media.B6_2, payload as String)
            }
            3 -> {
                C2.a(target as C2, argument as ViewGroup, payload as ag)
            }
            4 -> {
                N8.a(target as N8, argument as T8, payload as ViewGroup)
            }
            5 -> {
                Of.a(target as AdConfig.WebAssetCacheConfig, argument as Of, payload as Context)
            }
            6 -> {
                Pa.a(target as Function1<Any?, Unit>, argument as Pa, payload as Ja)
            }
            7 -> {
                // Passes payload before argument, undoing the swap made by the U0 constructor. For
                // example, a task built as DispatchTask(u, f0, f1) holds f1 in argument and f0 in
                // payload, and so calls U0.a(u, f0, f1).
                U0.a(target as U0, payload as Function0<Unit>, argument as Function1<Any?, Unit>)
            }
            8 -> {
                Ub.a(target as Ub, argument as g7, payload as JSONObject)
            }
            9 -> {
                Ve.a(target as U0, argument as Ve, payload as InMobiAdRequestStatus)
            }
            10 -> {
                // The payload is cast to Kotlin's Error, which maps to java.lang.Error, so a value
                // of a plain Exception type would not pass this cast.
                Ye.b(target as InMobiUnifiedIdInterface, argument as JSONObject, payload as Error)
            }
            11 -> {
                // The map cast checks only that the value is a Map, so entries that are not
                // Strings would fail only where they are read.
                oe.c(target as String, argument as Map<String, String>, payload as se)
            }
            12 -> {
                s6.a(target as s6, argument as yc, payload as Context)
            }
            13 -> {
                s6.a(target as s6, argument as H0, payload as Context)
            }
            14 -> {
                t2.a(target as n2, argument as t2, payload as Handler)
            }
            15 -> {
                a.BdB6(target as a, argument as String, payload as String)
            }
            16 -> {
                // The cast to List<Nothing> accepts any List at runtime, whatever its elements
                // are.
                e2.d88B8(target as e2, argument as d2, payload as List<Nothing>)
            }
            17 -> {
                f1.d88B8(target as f1, argument as List<Nothing>, payload as Callback<*>)
            }
            18 -> {
                f1.dBB86(target as f1, argument as g1, payload as Callback<*>)
            }
            19 -> {
                f4.d88B6(target as f4, argument as String, payload as Runnable)
            }
            20 -> {
                f4.BdB8(target as f4, argument as View, payload as List<Nothing>)
            }
            21 -> {
                l7.d88B8(target as k, argument as String, payload as b)
            }
            22 -> {
                m8.BBB(target as m8, argument as e, payload as AppLovinPostbackListener)
            }
            23 -> {
                MaxAdViewImpl.d88B6(
                    target as MaxAdViewImpl,
                    argument as com.applovin.impl.mediation.ads.a.a_2,
                    payload as i
                )
            }
            24 -> {
                MaxFullscreenAdImpl.b.BBB(target as MaxFullscreenAdImpl.b, argument as c3, payload as MaxAd)
            }
            25 -> {
                MaxFullscreenAdImpl.b.dBB86(target as MaxFullscreenAdImpl.b, argument as String, payload as MaxError)
            }
            26 -> {
                val task = payload as t4
                p8.BBB(target as WebView, argument as String, task)
            }
            27 -> {
                q5.dBB86(target as q5, argument as e5, payload as d5.a)
            }
            28 -> {
                com.applovin.impl.sdk.network.b.dBB86(
                    target as com.applovin.impl.sdk.network.b,
                    argument as com.applovin.impl.sdk.network.d_2,
                    payload as AppLovinPostbackListener
                )
            }
            else -> {
                // Catches every kind not matched above, including negatives and values over 28, so
                // an unexpected kind runs this image call instead of doing nothing.
                ImageViewUtils.BdB8(target as k, argument as Bitmap, payload as ImageView)
            }
        }
    }
}
