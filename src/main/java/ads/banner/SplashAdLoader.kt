/*
 * Starts splash ad requests for one placement and reports readiness to listeners. When isReady
 * holds, loadSplash reports at once. Otherwise it queues the listener without duplicates, marks
 * loading, clears splashAd and listener, builds a TUSplashAd with a SplashAdListener carrying this
 * loader and a variant flag, logs the request and calls loadAd. While a request is active, the
 * loading flag makes later calls return.
 */
package ads.banner

import app.tracking.EventTracker
import android.app.Application
import com.thinkup.splashad.api.TUSplashAd
import strings.StringDecoder
import keys.ByteKeys as StringKeys
import app.ads.AdLoadListener
import ads.banner.SplashAdListener as SplashLoadListener
import listeners.AdEventListener
import analytics3.AdRevenueTracker as AdStatsTracker
import java.util.ArrayList

class SplashAdLoader(val placementId: String) {
    var listener: AdEventListener? = null
    /**
     * Listeners waiting on the current request. Each is added at most once, checked with contains.
     */
    val pendingListeners = ArrayList<AdLoadListener>()
    /**
     * Counts as ready even when splashAd is null or not loaded.
     */
    var preloaded = false
    var splashAd: TUSplashAd? = null
    var loading = false
    /**
     * Zero selects the async request log. A nonzero value is passed to logAdRequest as its last
     * argument.
     */
    var failureCount = 0
    var bidPrice = -1

    /**
     * Elvis binds tighter than ||, so this reads as (SDK ready, or false when there is no ad) or
     * preloaded.
     */
    fun isReady(): Boolean {
        return splashAd?.isAdReady() ?: false || preloaded
    }

    fun loadSplash(application: Application, listener: AdLoadListener?) {
        val loadType = StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
        // Variant 1 is requested only when the decoded values differ
        if (loadType != StringDecoder.decode(byteArrayOf(), StringKeys.KEY)) {
            // This block repeats the request steps below, but passes variant 1 to
            // SplashAdListener.
            if (isReady()) {
                listener?.onAdLoaded()
            } else if (!loading) {
                if (listener != null && !pendingListeners.contains(listener)) {
                    pendingListeners.add(listener)
                }
                loading = true
                splashAd = null
                this.listener = null
                val splash = TUSplashAd(
                    application,
                    placementId,
                    SplashLoadListener(this, application, listener, 1)
                )
                splashAd = splash
                if (failureCount == 0) {
                    AdStatsTracker.logAdRequestAsync(placementId, "5", 2)
                } else {
                    AdStatsTracker.logAdRequest(placementId, "5", 2, failureCount)
                }
                EventTracker.countEvent(
                    2220,
                    placementId
                )
                splash.loadAd()
            }
        }
        // If the block above has just started a request, loading is now true and this path returns
        // without making a second one.
        if (isReady()) {
            listener?.onAdLoaded()
        } else {
            if (loading) {
                return
            }
            if (listener != null && !pendingListeners.contains(listener)) {
                pendingListeners.add(listener)
            }
            loading = true
            splashAd = null
            // The listener field is cleared for each new request. The caller's listener goes to
            // SplashAdListener directly instead.
            this.listener = null
            val splash = TUSplashAd(
                application,
                placementId,
                SplashLoadListener(this, application, listener, 0)
            )
            splashAd = splash
            if (failureCount == 0) {
                AdStatsTracker.logAdRequestAsync(placementId, "5", 2)
            } else {
                AdStatsTracker.logAdRequest(placementId, "5", 2, failureCount)
            }
            EventTracker.countEvent(
                2220,
                placementId
            )
            splash.loadAd()
        }
    }
}
