/*
 * Handles the outcome of one rewarded interstitial load for a RewardedAdManager. On success it
 * stores the ad and its load time, resets the retry counter, reports response info on an IO
 * coroutine, and notifies the pending callbacks. On failure it either gives up and passes the
 * error to those callbacks, or logs and schedules another attempt through DelayedAdLoadTask on the
 * main dispatcher.
 */
package app.ads2

import android.app.Application
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.AdLoadListener as LoadListener
import analytics3.AdRevenueTracker as AdEventLogger

class RewardedInterstitialLoadCallback(
    val holder: RewardedAdManager,
    val application: Application,
    val loadListener: LoadListener?)
    : RewardedInterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        super.onAdLoaded(ad)
        val manager = holder
        manager.loadTime = System.currentTimeMillis()
        manager.ad = ad
        manager.loading = false
        manager.retryCount = 0
        CoroutineScope(Dispatchers.IO).launch {
            ResponseInfoReporter(manager).report()
        }
        manager.callbacks.let { callbacks ->
            val iterator = callbacks.iterator()
            while(iterator.hasNext()) {
                iterator.next().onAdLoaded()
                iterator.remove()
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val manager = holder
        manager.loading = false
        manager.retryCount = manager.retryCount.plus(1)
        val currentRetryCount = manager.retryCount
        manager.loadTime = 0L
        manager.ad = null
        // The first failure moves retryCount from 0 to 1 and retries, unless isRetryableError
        // returns true. The next failure moves it to 2, which exceeds 1, so the load stops there.
        if((currentRetryCount > 1) || (isRetryableError(loadAdError))) {
            manager.retryCount = 0
            AdEventLogger.logAdCompletion(1, manager.adUnitId, 8.toString(),
                loadAdError.code.toString(), loadAdError.message)
            manager.callbacks.let { callbacks ->
                val iterator = callbacks.iterator()
                while(iterator.hasNext()) {
                    iterator.next().onAdFailed(loadAdError.code.toString(), loadAdError.message)
                    iterator.remove()
                }
            }
            return
        }
        // This is reached only when another attempt follows, and the pending callbacks stay queued
        // for it.
        AdEventLogger.logAdImpression(1, manager.adUnitId, 8.toString(),
            loadAdError.code.toString(), loadAdError.message)
        CoroutineScope(Dispatchers.Main).launch {
            DelayedAdLoadTask(manager, application, loadListener).execute()
        }
    }
}
