/*
 * Holds the load state of one rewarded interstitial ad unit and starts loads through static
 * helpers. loadAd serves a cached ad while it is still fresh. Otherwise it records the caller's
 * listener and starts a request unless one is already in flight, so concurrent callers share one
 * load. The first attempt and later retries, told apart by retryCount, are logged through
 * different calls.
 */
package app.ads2

import app.tracking.EventTracker

import android.app.Application
import analytics3.AdRevenueTracker as AdEventLogger
import app.ads.AdLoadListener as LoadListener
import app.prefs.Prefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

class RewardedAdManager(val adUnitId: String) {
    var ad: RewardedInterstitialAd? = null
    var loading = false
    var retryCount = 0
    var loadTime: Long = 0
    val callbacks = ArrayList<LoadListener>()
    var bidFloor: Float = 0f  // 底价
    companion object {
        // 已加载的广告一小时内有效
        @JvmStatic
        fun isAdAvailable(manager: RewardedAdManager): Boolean =
            manager.ad != null && System.currentTimeMillis() - manager.loadTime < 3_600_000L
        @JvmStatic
        fun loadAd(manager: RewardedAdManager, app: Application, callback: LoadListener?) {
            if (isAdAvailable(manager)) {
                callback?.onAdLoaded()
                return
            }
            // 避免重复添加
            callback?.let {
                if (!manager.callbacks.contains(it)) manager.callbacks.add(it)
            }
            // Returning here after recording the listener leaves it to be notified by the load
            // already in progress.
            if (manager.loading) return

            manager.loading = true
            manager.ad = null
            manager.loadTime = 0
            // The floor is read from preferences only while unset, so later loads keep the first
            // value found.
            if (manager.bidFloor == 0f) {
                manager.bidFloor = Prefs.getFloatPref(manager.adUnitId)
            }
            val adRequest = AdRequest.Builder().build()
            if (manager.retryCount == 0) {
                AdEventLogger.logAdRequestAsync(manager.adUnitId, 8.toString(), 1)
            } else {
                AdEventLogger.logAdRequest(manager.adUnitId, 8.toString(), 1, manager.retryCount)
            }
            EventTracker.countEvent(2223, manager.adUnitId)
            RewardedInterstitialAd.load(app, manager.adUnitId, adRequest, RewardedInterstitialLoadCallback(manager, app, callback))
        }
    }
}
