package app.ads2

import android.app.Application
import app.ads2.AdEventLogger
import app.ads2.LoadListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardedAdLoadListener(
    val manager: RewardedVideoAdManager,
    val app: Application,
    val callback: LoadListener?
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        manager.loading = false
        manager.retryCount++
        manager.loadTime = 0
        manager.ad = null
        //是否要重试一次
        if (manager.retryCount <= 1 &&
            !AppOpenAdHolder.isNonRetryableError(loadAdError)
        ) {
            AdEventLogger.logAdImpression(1, manager.adUnitId, 6.toString(), loadAdError.code.toString(), loadAdError.message)
            CoroutineScope(Dispatchers.Main).launch { DelayedRewardedLoad(manager, app, callback) }
        } else {
            manager.retryCount = 0
            AdEventLogger.logAdCompletion(1, manager.adUnitId, 6.toString(), loadAdError.code.toString(), loadAdError.message)
            manager.callbacks.forEach { it.onAdFailed(loadAdError.code.toString(), loadAdError.message) }
            manager.callbacks.clear()
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)
        manager.loadTime = System.currentTimeMillis()
        manager.ad = ad
        manager.loading = false
        manager.retryCount = 0
        CoroutineScope(Dispatchers.IO).launch { RewardedResponseLogger(manager) }
        manager.callbacks.forEach { it.onAdLoaded() }
        manager.callbacks.clear()
    }
}
