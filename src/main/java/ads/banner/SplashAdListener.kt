/*
 * Receives splash-ad callbacks from the ad SDK and keeps a shared SplashAdLoader slot in step with
 * them. Load outcomes update the slot's loading, preloaded, failureCount and splashAd fields. They
 * then either notify every listener queued in pendingListeners or schedule another load on the
 * main thread. Show, click and dismiss events are logged through AdRevenueTracker and forwarded to
 * slot.listener. The constructor's listener is only handed to the retry routines, and variant only
 * changes which retry routine is launched; every other step is the same in both branches.
 */
package ads.banner

import app.ads.AdLoadListener
import ads.stats.AdManager
import analytics3.AdRevenueTracker
import android.app.Application
import com.thinkup.core.api.AdError
import com.thinkup.core.api.TUAdInfo
import com.thinkup.splashad.api.TUSplashAdExtraInfo
import com.thinkup.splashad.api.TUSplashAdListener
import strings.decrypt
import keys.ByteKeys as KeyHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import keys.ByteKeys as KeyCodes

/**
 * Holds no state of its own: everything it changes lives on slot, so these writes are seen by
 * anything else reading the same loader. variant 0 retries through runSplashDelay or
 * delayedAdShowSecond, and any other value retries through DelayedAppOpenAd or delayedAdShowFirst.
 */
class SplashAdListener(
    val slot: SplashAdLoader,
    val application: Application,
    val listener: AdLoadListener?,
    val variant: Int
) : TUSplashAdListener {
    override fun onAdClick(info: TUAdInfo?) {
        when (variant) {
            0 -> {
                // Every tracker call in this class passes the number 5 as a string and the number
                // 2 unchanged. A null info falls back to network id 0 before it goes through
                // keyName.
                AdRevenueTracker.logAdClick(
                    slot.bidPrice, 2, slot.placementId, 5.toString(),
                    KeyCodes.keyName(info?.networkFirmId ?: 0)
                )
                // Clicks reach slot.listener only, because the queued pendingListeners are
                // notified solely of load results.
                slot.listener?.onAdClick()
            }

            else -> {
                AdRevenueTracker.logAdClick(
                    slot.bidPrice, 2, slot.placementId, 5.toString(),
                    KeyCodes.keyName(info?.networkFirmId ?: 0)
                )
                slot.listener?.onAdClick()
            }
        }
    }

    override fun onAdDismiss(
        info: TUAdInfo?,
        extra: TUSplashAdExtraInfo?
    ) {
        when (variant) {
            0 -> {
                // Clearing preloaded undoes the true set in onAdShow. bidPrice is reset to -1 only
                // after logging, and both onAdClick and onAdShow read bidPrice, so a click or show
                // arriving after this point would report -1.
                slot.preloaded = false
                AdRevenueTracker.logAdPlacement(
                    slot.placementId,
                    5.toString(),
                    2,
                    KeyCodes.keyName(info?.networkFirmId ?: 0)
                )
                slot.bidPrice = -1
                slot.listener?.onAdClose()
            }

            else -> {
                slot.preloaded = false
                AdRevenueTracker.logAdPlacement(
                    slot.placementId,
                    5.toString(),
                    2,
                    KeyCodes.keyName(info?.networkFirmId ?: 0)
                )
                slot.bidPrice = -1
                slot.listener?.onAdClose()
            }
        }
    }

    /**
     * A timeout is handled like a failed load: the slot is marked not loading and not preloaded,
     * splashAd is dropped, and failureCount grows by one before the retry check.
     */
    override fun onAdLoadTimeout() {
        when (variant) {
            0 -> {
                slot.preloaded = false
                slot.loading = false
                slot.failureCount += 1
                slot.splashAd = null
                // Retry until the retry limit is reached, then fail all waiting listeners
                if (slot.failureCount <= AdManager.retryLimit) {
                    // Example with retryLimit 3: consecutive failures 1, 2 and 3 log here and
                    // schedule another load, while a 4th consecutive failure takes the else
                    // branch.
                    AdRevenueTracker.logAdImpression(
                        2,
                        slot.placementId,
                        5.toString(),
                        byteArrayOf().decrypt(KeyHolder.key),
                        byteArrayOf().decrypt(KeyHolder.key)
                    )
                    // A fresh CoroutineScope on Dispatchers.Main is created for each retry and not
                    // kept, so nothing here can cancel the launched job. The retry receives the
                    // constructor's listener, not the queued ones.
                    CoroutineScope(Dispatchers.Main).launch {
                        runSplashDelay(slot, application, listener)
                    }
                } else {
                    // Resetting to 0 before notifying means the next load after giving up starts a
                    // full new round of retries.
                    slot.failureCount = 0
                    AdRevenueTracker.logAdCompletion(
                        2,
                        slot.placementId,
                        5.toString(),
                        byteArrayOf().decrypt(KeyHolder.key),
                        byteArrayOf().decrypt(KeyHolder.key)
                    )
                    // Every queued listener gets the same failure values. The queue is then
                    // emptied so that a later outcome cannot notify them a second time.
                    slot.pendingListeners.forEach { l ->
                        l.onLoadFailed(
                            byteArrayOf().decrypt(KeyHolder.key),
                            byteArrayOf().decrypt(KeyHolder.key)
                        )
                    }
                    slot.pendingListeners.clear()
                }
            }

            else -> {
                slot.preloaded = false
                slot.loading = false
                slot.failureCount += 1
                slot.splashAd = null
                if (slot.failureCount <= AdManager.retryLimit) {
                    AdRevenueTracker.logAdImpression(
                        2,
                        slot.placementId,
                        5.toString(),
                        byteArrayOf().decrypt(KeyHolder.key),
                        byteArrayOf().decrypt(KeyHolder.key)
                    )
                    // This is the only step that differs from the variant 0 branch: the retry runs
                    // DelayedAppOpenAd.run() instead of runSplashDelay.
                    CoroutineScope(Dispatchers.Main).launch {
                        DelayedAppOpenAd(slot, application, listener).run()
                    }
                } else {
                    slot.failureCount = 0
                    AdRevenueTracker.logAdCompletion(
                        2,
                        slot.placementId,
                        5.toString(),
                        byteArrayOf().decrypt(KeyHolder.key),
                        byteArrayOf().decrypt(KeyHolder.key)
                    )
                    slot.pendingListeners.forEach { l ->
                        l.onLoadFailed(
                            byteArrayOf().decrypt(KeyHolder.key),
                            byteArrayOf().decrypt(KeyHolder.key)
                        )
                    }
                    slot.pendingListeners.clear()
                }
            }
        }
    }

    /**
     * isTimeout is not read. Success clears loading and resets failureCount, so the next failure
     * starts counting again from 1.
     */
    override fun onAdLoaded(isTimeout: Boolean) {
        when (variant) {
            0 -> {
                slot.loading = false
                slot.failureCount = 0
                // Network id, ecpm and precision come from splashAd's checkAdStatus().tuTopAdInfo.
                // If splashAd or that info is null, the id becomes 0 and precision becomes empty.
                // ecpm is then sent as the text "null", because Kotlin's toString on a null
                // receiver returns that.
                AdRevenueTracker.logAdEvent(
                    slot.placementId,
                    5.toString(),
                    KeyCodes.keyName(slot.splashAd?.checkAdStatus()?.tuTopAdInfo?.networkFirmId ?: 0),
                    slot.splashAd?.checkAdStatus()?.tuTopAdInfo?.ecpm.toString(),
                    slot.splashAd?.checkAdStatus()?.tuTopAdInfo?.ecpmPrecision ?: "",
                    2
                )
                // onAdLoaded takes no arguments, so waiters learn only that the load finished.
                // Clearing afterwards limits each waiter to one callback per load.
                slot.pendingListeners.forEach { it.onAdLoaded() }
                slot.pendingListeners.clear()
            }

            else -> {
                slot.loading = false
                slot.failureCount = 0
                AdRevenueTracker.logAdEvent(
                    slot.placementId,
                    5.toString(),
                    KeyCodes.keyName(slot.splashAd?.checkAdStatus()?.tuTopAdInfo?.networkFirmId ?: 0),
                    slot.splashAd?.checkAdStatus()?.tuTopAdInfo?.ecpm.toString(),
                    slot.splashAd?.checkAdStatus()?.tuTopAdInfo?.ecpmPrecision ?: "",
                    2
                )
                slot.pendingListeners.forEach { it.onAdLoaded() }
                slot.pendingListeners.clear()
            }
        }
    }

    override fun onAdShow(info: TUAdInfo?) {
        when (variant) {
            0 -> {
                // preloaded is true only between this show and the next dismiss, timeout or load
                // error, all of which set it back to false.
                slot.preloaded = true
                // logAdPrice and reportAdRevenue get the same values, including the slot's current
                // bidPrice, and reportAdRevenue also receives the raw info object. When info is
                // null, ecpm is sent as "null" and precision as an empty string.
                AdRevenueTracker.logAdPrice(
                    slot.placementId,
                    slot.bidPrice,
                    5.toString(),
                    KeyCodes.keyName(info?.networkFirmId ?: 0),
                    info?.ecpm.toString(),
                    info?.ecpmPrecision ?: "",
                    2
                )
                AdRevenueTracker.reportAdRevenue(
                    slot.placementId,
                    slot.bidPrice,
                    5.toString(),
                    KeyCodes.keyName(info?.networkFirmId ?: 0),
                    info?.ecpm.toString(),
                    info?.ecpmPrecision ?: "",
                    2,
                    info
                )
                slot.listener?.onAdShow()
            }

            else -> {
                slot.preloaded = true
                AdRevenueTracker.logAdPrice(
                    slot.placementId,
                    slot.bidPrice,
                    5.toString(),
                    KeyCodes.keyName(info?.networkFirmId ?: 0),
                    info?.ecpm.toString(),
                    info?.ecpmPrecision ?: "",
                    2
                )
                AdRevenueTracker.reportAdRevenue(
                    slot.placementId,
                    slot.bidPrice,
                    5.toString(),
                    KeyCodes.keyName(info?.networkFirmId ?: 0),
                    info?.ecpm.toString(),
                    info?.ecpmPrecision ?: "",
                    2,
                    info
                )
                slot.listener?.onAdShow()
            }
        }
    }

    /**
     * Follows the same counting and retry rule as onAdLoadTimeout, but reports the SDK's error
     * code and description. A null error gives code "null" and an empty description.
     */
    override fun onNoAdError(error: AdError?) {
        when (variant) {
            0 -> {
                slot.preloaded = false
                slot.loading = false
                slot.failureCount += 1
                slot.splashAd = null
                if (slot.failureCount <= AdManager.retryLimit) {
                    AdRevenueTracker.logAdImpression(
                        2,
                        slot.placementId,
                        5.toString(),
                        error?.code.toString(),
                        error?.desc ?: ""
                    )
                    CoroutineScope(Dispatchers.Main).launch {
                        // Variant 0 retries through delayedAdShowSecond, while the other branch
                        // uses delayedAdShowFirst.
                        delayedAdShowSecond(slot, application, listener)
                    }
                } else {
                    slot.failureCount = 0
                    // Waiters hear about the error only once the limit is exceeded. Earlier
                    // failures are logged and retried without notifying them.
                    AdRevenueTracker.logAdCompletion(
                        2,
                        slot.placementId,
                        5.toString(),
                        error?.code.toString(),
                        error?.desc ?: ""
                    )
                    slot.pendingListeners.forEach {
                        it.onLoadFailed(
                            error?.code.toString(),
                            error?.desc ?: ""
                        )
                    }
                    slot.pendingListeners.clear()
                }
            }

            else -> {
                slot.preloaded = false
                slot.loading = false
                slot.failureCount += 1
                slot.splashAd = null
                if (slot.failureCount <= AdManager.retryLimit) {
                    AdRevenueTracker.logAdImpression(
                        2,
                        slot.placementId,
                        5.toString(),
                        error?.code.toString(),
                        error?.desc ?: ""
                    )
                    CoroutineScope(Dispatchers.Main).launch {
                        delayedAdShowFirst(slot, application, listener)
                    }
                } else {
                    slot.failureCount = 0
                    AdRevenueTracker.logAdCompletion(
                        2,
                        slot.placementId,
                        5.toString(),
                        error?.code.toString(),
                        error?.desc ?: ""
                    )
                    slot.pendingListeners.forEach {
                        it.onLoadFailed(
                            error?.code.toString(),
                            error?.desc ?: ""
                        )
                    }
                    slot.pendingListeners.clear()
                }
            }
        }
    }
}
