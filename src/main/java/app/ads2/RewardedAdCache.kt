package app.ads2

import app.tracking.EventTracker

import android.app.Application
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import analytics3.AdRevenueTracker as AdEventLogger
import app.ads.AdLoadListener as LoadListener
import app.prefs.Prefs
import app.tracking2.AppsFlyerHelper

/**
 * Caches a loaded rewarded ad and its lifecycle state for a single ad unit.
 */
class RewardedAdCache(val adUnitId: String) {
    /** Internal source identifier used when logging ad requests. */
    var sourceId: Int = 0

    /** Floor price for this ad unit, read from preferences while unset. */
    var floorPrice: Float = 0.0f

    /** Loaded rewarded ad instance, if available. */
    var rewardedAd: RewardedAd? = null

    /** True while a load request is in progress. */
    var isLoading: Boolean = false

    /** Timestamp (ms) of the successful load. */
    var loadedTime: Long = 0L

    /** Callbacks waiting on the current load. */
    val callbacks: ArrayList<LoadListener> = arrayListOf()

    /**
     * Returns true when a cached ad is present and not expired.
     *
     * Cache lifetime: 60 minutes from [loadedTime].
     */
    val isLoaded: Boolean
        get() = rewardedAd != null && System.currentTimeMillis() - loadedTime < 60L * 60L * 1000L

    companion object {
        fun RewardedAdCache.load(application: Application, callback: LoadListener?) {
            val adLoadCallbacks = callbacks
            val adUnitId = adUnitId

            if (isLoaded) {
                callback?.onAdLoaded()
                return
            }

            if (callback != null && adLoadCallbacks.contains(callback).not()) {
                adLoadCallbacks.add(callback)
            }

            if (isLoading) {
                return
            }

            isLoading = true
            rewardedAd = null
            loadedTime = 0L

            if (floorPrice == 0.0f) {
                floorPrice = Prefs.getFloatPref(adUnitId)
            }


            val adRequest = AdRequest.Builder().build()
            if (sourceId == 0) {
                AdEventLogger.logAdRequestAsync(
                    adUnitId,
                    6.toString(),
                    1,
                )
            } else {
                AdEventLogger.logAdRequest(
                    adUnitId,
                    6.toString(),
                    1,
                    sourceId,
                )
            }

            EventTracker.countEvent(2221, adUnitId)
            RewardedAd.load(
                application,
                adUnitId,
                adRequest,
                RewardedAdLoadListener(
                    manager = this,
                    application,
                    callback,
                )
            )
        }
    }


}
