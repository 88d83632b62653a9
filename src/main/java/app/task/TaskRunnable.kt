/*
 * Packs a kind code and up to five untyped values so that a deferred action can be posted as a
 * plain Runnable and dispatched later. run switches on kind and casts each captured value to the
 * type that branch expects, so whoever builds the runnable must put the values in matching
 * positions or run throws ClassCastException. Kind 0 does a blocking HTTP fetch and hands the
 * result to a waiting thread through a lock and condition. Kind 1 runs a block and reports how it
 * ended to LiveData and a future. Kind 2 launches an ad, and the other kinds pass the values on to
 * static helpers, with any kind outside 0 to 7 reaching the last one.
 */
package app.task

import ad.display.AdLauncher
import androidx.work.Operation.State.FAILURE as FailureState
import androidx.work.Operation
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import app.dispatch3.GlobalLayoutDispatcher
import app.json.JsonArgs
import app.loading.LoadingViewsCallback
import app.tracing.TraceHelper
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.applovin.impl.c3
import com.applovin.impl.e1
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.a
import com.applovin.impl.mediation.h
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.security.OidcSecurityUtil
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.core.ComponentProvider
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.remote.GrpcMetadataProvider
import com.hjmobigps.location.R
import com.inmobi.media.n2
import com.inmobi.media.s2
import com.inmobi.media.t2
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.ui.view.WebViewAPI
import lormevo.auggruit.flashorit.aversen.assimtio.UntrersioActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.functions.Function0
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** Runs one of several deferred actions, chosen by [kind], on the captured values. */
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run; it is fixed at construction, so one instance always performs the
     * same action.
     */
    val kind: Int
    /**
     * The first value handed to the chosen action; each branch casts it to a different type.
     */
    val target: Any?
    val p1: Any?
    val p2: Any?
    val p3: Any?
    val p4: Any?

    constructor(
        target: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
        this.p4 = p4
    }

    /**
     * Takes the string before p1 in its argument list but stores both in the same fields as the
     * first constructor, so run reads them the same way whichever constructor was used.
     */
    constructor(
        target: Any?,
        p2: String?,
        p1: Any?,
        p3: Any?,
        p4: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.p2 = p2
        this.p1 = p1
        this.p3 = p3
        this.p4 = p4
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Every branch casts without checking, so a kind paired with the wrong value types fails
        // here and not at construction.
        when (kind) {
            0 -> {
                // body of Facebook's private OidcSecurityUtil.getRawKeyFromEndPoint lambda (R8 d88B8)
                val connection = (target as URL).openConnection() as HttpURLConnection
                // The stream is read fully into memory, so this call blocks the calling thread
                // until the whole response arrives.
                try {
                    val text = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    (p1 as Ref.ObjectRef<Any?>).element = JSONObject(text).optString(p2 as String)
                } catch (e: Exception) {
                    // A failure is only logged, so the shared reference keeps whatever it held
                    // before and the waiter must cope with that.
                    Log.d(OidcSecurityUtil::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    // Signalling in finally wakes the waiting thread whether the fetch succeeded
                    // or threw; without it the waiter would block until its own timeout, if it has
                    // one.
                    connection.disconnect()
                    (p3 as ReentrantLock).withLock { (p4 as Condition).signal() }
                }
            }

            1 -> {
                val label = p2 as String
                val block = p1 as Function0<*>
                val liveData = p3 as MutableLiveData<Any?>
                val completer = p4 as Completer<Any?>
                target as Operation
                // The flag is read once so that beginSection and endSection stay paired even if
                // tracing is switched on or off while the block runs.
                val tracing = TraceHelper.isEnabled()
                try {
                    if (tracing) {
                        Trace.beginSection(TraceHelper.sectionName(label))
                    }
                    // Any Throwable from the block, errors included, is caught here and reported
                    // as a failure instead of escaping run.
                    try {
                        block.invoke()
                        val success = Operation.SUCCESS
                        // postValue is used because run may execute off the main thread; the
                        // completer receives the same SUCCESS value.
                        liveData.postValue(success)
                        completer.set(success)
                    } catch (e: Throwable) {
                        // The failure is sent both to observers of the LiveData and to whoever
                        // waits on the completer's future.
                        liveData.postValue(FailureState(e))
                        completer.setException(e)
                    }
                } finally {
                    // Ends the section in finally so that a throw from postValue or the completer
                    // cannot leave the trace section open.
                    if (tracing) {
                        Trace.endSection()
                    }
                }
            }

            2 -> {
                val layout = p1 as FrameLayout
                // The callback receives p1, p3 and the animation view, so the loading layout, the
                // second frame and the animation are managed together while the ad loads.
                val callback = LoadingViewsCallback(layout, p3 as FrameLayout, p4 as LottieAnimationView, 1)
                // The ad is placed into the same frame layout that the callback watches, using two
                // layout resources and the placement string from p2.
                AdLauncher.launch(
                    target as UntrersioActivity,
                    layout,
                    p2 as String,
                    R.layout.secopia,
                    R.layout.applyvali,
                    callback
                )
            }

            // The remaining branches only cast the captured values and forward them unchanged;
            // their order must match each helper's parameters.
            3 -> {
                s2.a(target as s2, p1 as n2, p2 as Handler, p3 as t2, p4 as WebView)
            }

            4 -> {
                e1.BdB8(target as e1, p1 as View, p2 as FrameLayout,
                p3 as ViewTreeObserver, p4 as GlobalLayoutDispatcher)
            }

            5 -> {
                MediationServiceImpl.BdB6(target as MediationServiceImpl, p1 as c3, p2 as h, p3 as Activity, p4 as a.a_2)
            }

            6 -> {
                com.applovin.impl.n2.d88B8(target as com.applovin.impl.n2, p1 as Lifecycle, p2 as AppLovinAd, p3 as ViewGroup, p4 as Activity)
            }

            7 -> {
                FirestoreClient.d6B6(
                    target as FirestoreClient,
                    p1 as TaskCompletionSource<*>,
                    p2 as Context,
                    p3 as ComponentProvider,
                    p4 as GrpcMetadataProvider
                )
            }

            else -> {
                // Reached for every kind outside 0 to 7; here p2 goes in before p1, unlike the
                // earlier branches.
                VungleWebClient.BBB(
                    target as WebViewAPI.MraidDelegate,
                    p2 as String,
                    p1 as JsonArgs,
                    p3 as VungleWebClient,
                    p4 as WebView
                )
            }
        }
    }
}
