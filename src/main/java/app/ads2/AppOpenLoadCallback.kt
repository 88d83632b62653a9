/*
 * Receives the outcome of an app open ad load and writes it into the shared AppOpenAdHolder. On
 * success it stores the ad and its load time, resets the failure count, logs the response on a
 * background coroutine, and notifies every listener queued on the holder. On failure it clears the
 * stored ad, then either starts another load through AppOpenAdHolder.loadAd on the main thread or,
 * once retrying stops, logs the failure and notifies and empties the queued listeners.
 */
package app.ads2

import android.app.Application
import analytics3.AdRevenueTracker as AdEventLogger
import app.ads.AdLoadListener as LoadListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import ads.stats.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback that handles both successful and failed load attempts for app open ads.
 */
class AppOpenLoadCallback(
    val holder: AppOpenAdHolder,
    val application: Application,
    val callback: LoadListener?,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        holder.loadTime = System.currentTimeMillis()
        holder.appOpenAd = appOpenAd
        holder.isLoading = false
        // Resetting here gives the next run of failures the full retry budget that
        // onAdFailedToLoad checks.
        holder.failureCount = 0

        // The logging is launched without being awaited, so the listeners below may be notified
        // before it finishes.
        CoroutineScope(Dispatchers.IO).launch {
            AdResponseLogger(
                owner = holder,
                ad = appOpenAd,
            ).logResponse()
        }

        for (listener in holder.loadCallbacks) {
            listener.onAdLoaded()
        }
        holder.loadCallbacks.clear()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        holder.isLoading = false
        holder.failureCount++
        holder.loadTime = 0
        holder.eCpm = 0f
        holder.appOpenAd = null
        // A retry needs both a count still within AdManager.retryLimit and an error code other
        // than 0, 1 or 2; with a limit of 2 and code 3, the first and second failures retry and
        // the third (count 3) takes the else branch.
        if (holder.failureCount <= AdManager.retryLimit && !isRetryableError(loadAdError)) {
            AdEventLogger.logAdRetry(
                1,
                holder.adUnitId,
                5.toString(),
                loadAdError.code.toString(),
                loadAdError.message,
            )
            // Retry the load on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                // The queued listeners are not cleared on this path, so they stay on the holder
                // until a final success or failure.
                AppOpenAdHolder.loadAd(holder, application, callback)
            }
        } else {
            // Retries exhausted or the error is not retried: reset and report the failure.
            holder.failureCount = 0
            AdEventLogger.logAdFailure(
                1,
                holder.adUnitId,
                5.toString(),
                loadAdError.code.toString(),
                loadAdError.message,
            )
            for (listener in holder.loadCallbacks) {
                listener.onAdFailed(
                    loadAdError.code.toString(),
                    loadAdError.message
                )
            }
            holder.loadCallbacks.clear()
        }
    }
}
