/*
 * Reacts to a rewarded ad load result by updating the shared RewardedAdCache state. A failure
 * clears the cached ad. It then either schedules another load on the main thread, or reports the
 * error to all waiting listeners and resets the counter. A success stores the ad with its load
 * time. Both final paths clear the listener list after notifying it, so each listener is called
 * once.
 */
package app.ads2

import android.app.Application
import analytics3.AdRevenueTracker as AdEventLogger
import app.ads.AdLoadListener as LoadListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardedAdLoadListener(
    val manager: RewardedAdCache,
    val app: Application,
    val callback: LoadListener?
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        manager.isLoading = false
        // Example: a first failure moves sourceId from 0 to 1 and may retry. A second failure
        // moves it to 2 and falls to the reporting branch, which resets it to 0.
        manager.sourceId++
        manager.loadedTime = 0
        manager.rewardedAd = null
        //是否要重试一次
        if (manager.sourceId <= 1 &&
            !isRetryableError(loadAdError)
        ) {
            AdEventLogger.logAdImpression(1, manager.adUnitId, 6.toString(), loadAdError.code.toString(), loadAdError.message)
            CoroutineScope(Dispatchers.Main).launch { delayedRewardedLoad(manager, app, callback) }
        } else {
            manager.sourceId = 0
            AdEventLogger.logAdCompletion(1, manager.adUnitId, 6.toString(), loadAdError.code.toString(), loadAdError.message)
            manager.callbacks.forEach { it.onAdFailed(loadAdError.code.toString(), loadAdError.message) }
            manager.callbacks.clear()
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)
        manager.loadedTime = System.currentTimeMillis()
        manager.rewardedAd = ad
        manager.isLoading = false
        manager.sourceId = 0
        CoroutineScope(Dispatchers.IO).launch { logRewardedResponse(manager) }
        manager.callbacks.forEach { it.onAdLoaded() }
        manager.callbacks.clear()
    }
}
