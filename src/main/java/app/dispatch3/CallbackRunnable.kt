/*
 * Runs one deferred action chosen by type, so a single Runnable class can stand in for many
 * different callbacks. Each branch casts target to the receiver its action needs. It then passes
 * target to a static helper or, in 10 and from 20 on, to PrivateLambdas.call along with a
 * declaring class and a member name. A type paired with the wrong target fails inside run with
 * ClassCastException, not when the task is built. Every type outside 0 to 28 takes the last
 * branch.
 */
package app.dispatch3

import android.net.Network
import android.os.Bundle
import android.webkit.WebView

import androidx.lifecycle.ProcessLifecycleOwner
import app.reflect.PrivateLambdas
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.b
import com.applovin.impl.sdk.f
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appsflyer.AFLogger
import com.facebook.GraphRequest
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.inmobi.media.c
import com.inmobi.media.e4
import com.inmobi.media.g0
import com.inmobi.media.g3
import com.inmobi.media.ga
import com.inmobi.media.k
import com.inmobi.media.nf
import com.inmobi.media.p5
import com.inmobi.media.s2
import com.inmobi.media.t3
import com.inmobi.media.v1
import com.inmobi.media.z1

/**
 *
 * 异步调用
 *
 */
class CallbackRunnable(val target: Any?, val type: Int) : Runnable {
    /**
     * The generic casts below to Function0<Unit>, Function1<String, Unit> and
     * TaskCompletionSource<Any> check only the raw class at run time, so wrong type arguments go
     * unnoticed here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> g0.b(target as com.inmobi.media.d_2)
            // target must be a c and also a Function0, and both casts are checked before the call.
            1 -> g0.a((target as c) as Function0<Unit>)
            2 -> g3.a(target as g3)
            3 -> ga.a(target as ga)
            4 -> nf.a(target as nf)
            5 -> p5.a(target as e4)

            6 -> s2.a(target as WebView)

            7 -> t3.b(target as Network)

            8 -> v1.b(target as k)

            9 -> z1.a(target as z1)

            // Sends ON_PAUSE and then ON_STOP once their counters have dropped to zero (the process
            // owner's private delayed-pause lambda, whose body the app build copied out)
            10 -> PrivateLambdas.call(ProcessLifecycleOwner::class.java, "delayedPauseRunnable\$lambda\$0", target as ProcessLifecycleOwner)

            11 -> AppLovinFullscreenActivity.dBB86(target as AppLovinFullscreenActivity)
            12 -> MessagingServiceImpl.d88B8(target as CommunicatorMessageImpl)
            13 -> MaxFullscreenAdImpl.d88B6(target as MaxFullscreenAdImpl)
            14 -> MaxFullscreenAdImpl.b.d88B6(target as MaxFullscreenAdImpl.b)
            15 -> b.d88B8(target as b)
            16 -> f.d88B8(target as f)
            17 -> com.applovin.impl.sdk.network.b.d88B8(target as com.applovin.impl.sdk.network.b)
            18 -> MaxNativeAdView.dBB86(target as MaxNativeAdView)
            19 -> MaxAdPlacer.BBB(target as MaxAdPlacer)
            // 20-29: the SDKs' private lambdas that the app build called under renamed names
            20 -> PrivateLambdas.call(AFLogger::class.java, "AFInAppEventType", target as Function1<String, Unit>)
            // AppEventQueue and FlushReason (like CodelessMatcher) are Kotlin internal: named by their class name
            21 -> PrivateLambdas.call(Class.forName("com.facebook.appevents.AppEventQueue"), "flush\$lambda-2", target)
            // Member names contain literal dollar signs, escaped as \$ so Kotlin does not read
            // them as string templates. Each name must match the declaring class's member exactly
            // or the lookup fails.
            22 -> PrivateLambdas.call(UserDataStore::class.java, "setUserDataAndHash\$lambda-1", target as Bundle)
            23 -> PrivateLambdas.call(
                AppEventsConversionsAPITransformerWebRequests::class.java,
                "transformGraphRequestAndSendToCAPIGEndPoint\$lambda-0",
                target as GraphRequest
            )
            // Class.forName resolves the class on every run, so a missing class throws
            // ClassNotFoundException at this point.
            24 -> PrivateLambdas.call(Class.forName("com.facebook.appevents.codeless.CodelessMatcher"), "startTracking\$lambda-1", target)
            25 -> PrivateLambdas.call(CancellationTokenSource::class.java, "cancelAfter\$lambda-6\$lambda-5", target as CancellationTokenSource)
            // The lambda is looked up on the companion's class, not on Task itself.
            26 -> PrivateLambdas.call(Task.Companion::class.java, "delay\$lambda-0", target as TaskCompletionSource<Any>)
            27 -> PrivateLambdas.call(FacebookWebFallbackDialog::class.java, "cancel\$lambda-0", target as FacebookWebFallbackDialog)
            // 28 and the else branch use the same member name, and only the declaring class passed
            // in tells the two lambdas apart.
            28 -> PrivateLambdas.call(
                FetchedAppGateKeepersManager::class.java, "pollCallbacks\$lambda-1", target as FetchedAppGateKeepersManager.Callback
            )
            else -> PrivateLambdas.call(
                FetchedAppSettingsManager::class.java,
                "pollCallbacks\$lambda-1",
                target as FetchedAppSettingsManager.FetchedAppSettingsCallback
            )
        }
    }
}
