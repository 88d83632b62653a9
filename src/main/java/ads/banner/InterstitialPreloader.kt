/*
 * Preloads one interstitial placement through the TUInterstitial SDK and shares the result among
 * every caller that asked for it. A call to load answers at once when an ad is already ready;
 * otherwise it records the caller's listener in callbacks and starts at most one request, guarded
 * by the loading flag. The SDK's callbacks go to an AdCallbackHandler that is given this
 * preloader, so the loaded, loading, status and failureCount fields are the state passed along
 * with it. A nonzero failureCount makes the next request get logged together with that count.
 */
package ads.banner

import app.tracking.EventTracker
import android.app.Application
import app.ads5.AdCallbackHandler
import app.ads.AdLoadListener
import listeners.AdEventListener
import analytics3.AdRevenueTracker
import keys.ByteKeys
import strings.StringDecoder
import com.thinkup.interstitial.api.TUInterstitial

class InterstitialPreloader(val placementId: String) {

    var interstitial: TUInterstitial? = null
    var status: Int = -1

    var loaded: Boolean = false
    var loading: Boolean = false

    var failureCount: Int = 0
    var listener: AdEventListener? = null
    val callbacks = ArrayList<AdLoadListener>()

    /** True while the loaded ad is on screen (set when shown, cleared when closed). */
    var isShowing: Boolean = false

    fun isReady(): Boolean {
        // Elvis binds tighter than ||, so this is (SDK says ready, or false when interstitial is
        // null) || loaded.
        return interstitial?.isAdReady() ?: false || loaded
    }

    /**
     * Zeroes failureCount, so the next load takes the plain logAdRequestAsync path instead of
     * logging a count.
     */
    fun resetFailureCount() {
        val current = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        if (current != StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) {
            failureCount = 0
        }
        failureCount = 0
    }

    fun load(application: Application, listener: AdLoadListener?) {
        if (isReady()) {
            // A ready ad notifies only this caller and does not add it to callbacks.
            listener?.onAdLoaded()
            return
        }

        if (listener != null && !callbacks.contains(listener)) {
            callbacks.add(listener)
        }

        // While a request is in flight, later callers only join callbacks and wait for that
        // result.
        if (loading) {
            return
        }

        loading = true
        // The previous ad object and listener field are dropped before a fresh request object is
        // built.
        interstitial = null
        this.listener = null

        interstitial = TUInterstitial(application, placementId).apply {
            setAdListener(AdCallbackHandler(this@InterstitialPreloader, application, listener, 4))
        }

        interstitial?.let { ad ->
            if (failureCount != 0) {
                AdRevenueTracker.logAdRequest(placementId, 1.toString(), 2, failureCount)
            } else {
                AdRevenueTracker.logAdRequestAsync(placementId, 1.toString(), 2)
            }
            EventTracker.countEvent(2216, placementId)
            ad.load()
        }
    }

    companion object {
        /** Clears the failed-load count once a load ends: [resetFailureCount]. */
        @JvmStatic
        fun resetFailureCount(preloader: InterstitialPreloader) {
            preloader.resetFailureCount()
        }
    }
}
