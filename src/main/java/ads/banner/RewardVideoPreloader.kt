/*
 * Preloads one rewarded-video placement in the same way as the interstitial preloader. Ready ads
 * answer the caller at once, and other callers are collected without duplicates in callbacks. Only
 * one TURewardVideoAd request runs at a time, guarded by loading. It uses handler code 5, request
 * type string 6 and event 2221, and it keeps no listener field or reset method.
 */
package ads.banner

import app.tracking.EventTracker
import android.app.Application
import app.ads5.AdCallbackHandler
import app.ads.AdLoadListener
import analytics3.AdRevenueTracker
import com.thinkup.rewardvideo.api.TURewardVideoAd

class RewardVideoPreloader(val placementId: String) {

    var rewardVideo: TURewardVideoAd? = null
    var status: Int = -1

    var loaded: Boolean = false
    var loading: Boolean = false

    var failureCount: Int = 0
    val callbacks = ArrayList<AdLoadListener>()

    /** True while the loaded ad is on screen (set when shown, cleared when closed). */
    var isShowing: Boolean = false

    fun isReady(): Boolean {
        // True when the SDK reports an ad ready or when loaded is set; a null rewardVideo counts
        // only through loaded.
        return rewardVideo?.isAdReady() ?: false || loaded
    }

    fun load(application: Application, listener: AdLoadListener?) {
        if (isReady()) {
            listener?.onAdLoaded()
            return
        }

        // Adding the same listener twice is ignored, so each caller is notified once per result.
        if (listener != null && !callbacks.contains(listener)) {
            callbacks.add(listener)
        }

        if (loading) {
            return
        }

        loading = true
        rewardVideo = null

        // Only this call's listener goes to the handler; listeners added during loading are held
        // in callbacks.
        rewardVideo = TURewardVideoAd(application, placementId).apply {
            setAdListener(
                AdCallbackHandler(
                    this@RewardVideoPreloader,
                    application,
                    listener,
                    5
                )
            )
        }

        rewardVideo?.let { ad ->
            if (failureCount != 0) {
                // A retry after failures passes failureCount; a first request uses the async call
                // without it.
                AdRevenueTracker.logAdRequest(placementId, 6.toString(), 2, failureCount)
            } else {
                AdRevenueTracker.logAdRequestAsync(placementId, 6.toString(), 2)
            }
            EventTracker.countEvent(2221, placementId)
            ad.load()
        }
    }
}
