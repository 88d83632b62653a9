package app.dispatch3

import android.net.Network
import android.os.Bundle
import android.webkit.WebView

import androidx.lifecycle.B8dB6_2
import androidx.lifecycle.dd8BB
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
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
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
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> g0.b(target as com.inmobi.media.d_2)
            1 -> g0.a((target as c) as Function0<Unit>)
            2 -> g3.a(target as g3)
            3 -> ga.a(target as ga)
            4 -> nf.a(target as nf)
            5 -> p5.a(target as e4)

            6 -> s2.a(target as WebView)

            7 -> t3.b(target as Network)

            8 -> v1.b(target as k)

            9 -> z1.a(target as z1)

            // Sends ON_PAUSE and then ON_STOP once their counters have dropped to zero
            10 -> with(target as dd8BB) {
                if (BddB8 == 0) {
                    dBB6d = true
                    dB8dd.BBB(B8dB6_2.ON_PAUSE)
                }

                if (d6B6 == 0 && dBB6d) {
                    dB8dd.BBB(B8dB6_2.ON_STOP)
                    B6 = true
                }
            }

            11 -> AppLovinFullscreenActivity.dBB86(target as AppLovinFullscreenActivity)
            12 -> MessagingServiceImpl.d88B8(target as CommunicatorMessageImpl)
            13 -> MaxFullscreenAdImpl.d88B6(target as MaxFullscreenAdImpl)
            14 -> MaxFullscreenAdImpl.b.d88B6(target as MaxFullscreenAdImpl.b)
            15 -> b.d88B8(target as b)
            16 -> f.d88B8(target as f)
            17 -> com.applovin.impl.sdk.network.b.d88B8(target as com.applovin.impl.sdk.network.b)
            18 -> MaxNativeAdView.dBB86(target as MaxNativeAdView)
            19 -> MaxAdPlacer.BBB(target as MaxAdPlacer)
            20 -> AFLogger.dBB86(target as Function1<String, Unit>)
            21 -> AppEventQueue.dBB86(target as FlushReason)
            22 -> UserDataStore.d88B8(target as Bundle)
            23 -> AppEventsConversionsAPITransformerWebRequests.d88B8(target as GraphRequest)
            24 -> CodelessMatcher.d88B8(target as CodelessMatcher)
            25 -> CancellationTokenSource.d88B8(target as CancellationTokenSource)
            26 -> Task.Companion.BdB8(target as TaskCompletionSource<Any>)
            27 -> FacebookWebFallbackDialog.d88B6(target as FacebookWebFallbackDialog)
            28 -> FetchedAppGateKeepersManager.dBB86(target as FetchedAppGateKeepersManager.Callback)
            else -> FetchedAppSettingsManager.dBB86(target as FetchedAppSettingsManager.FetchedAppSettingsCallback)
        }
    }
}
