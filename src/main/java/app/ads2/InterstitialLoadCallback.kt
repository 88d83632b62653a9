/*
 * Receives the result of one interstitial load and writes it back into the InterstitialSlot that
 * started it. On failure it clears the slot and either schedules one delayed retry through
 * InterstitialSlot.load or reports the error to every queued listener. On success it stores the ad
 * and its load time, then parses the response info and logs the event in a background coroutine.
 * It tells the queued listeners on the calling thread without waiting for that coroutine. The mode
 * value only picks a branch, and both branches take the same steps.
 */
package app.ads2

import analytics3.AdRevenueTracker
import android.app.Application
import app.ads.AdLoadListener as LoadListener
import strings.StringDecoder as StringCipher
import keys.ByteKeys as CipherKeys
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import keys.ByteKeys as KeyCodes

class InterstitialLoadCallback(
    private val slot: InterstitialSlot,
    private val application: Application,
    private val callback: LoadListener?,
    private val mode: Int
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (mode) {
            1 -> {
                // The slot is reset before any decision, so a retry or a later load starts from an
                // empty slot with eCpm back at -1.
                slot.loading = false
                slot.failureCount++
                slot.loadedAd = null
                slot.loadedAtMillis = 0L
                slot.eCpm = -1f

                // Example: the first failure raises failureCount from 0 to 1, and 1 <= 1 allows a
                // retry unless isRetryableError flags the error. The second failure raises it to
                // 2, so the code goes on to report the error.
                if (slot.failureCount <= 1 && !isRetryableError(error)) {
                    AdRevenueTracker.logAdRetry(1, slot.adUnitId, "1", error.code.toString(), error.message)

                    // The retry runs on Main after 1000 ms. slot.load re-queues callback only if
                    // it is absent, and earlier listeners stay queued because the list is not
                    // cleared here.
                    CoroutineScope(Dispatchers.Main).launch {
                        // Retry the load once after a short pause
                        delay(1000L)
                        with(InterstitialSlot) { slot.load(application, callback) }
                    }
                    return
                }


                // Resetting to 0 means the next load a caller starts again gets one automatic
                // retry.
                slot.failureCount = 0
                AdRevenueTracker.logAdFailure(1, slot.adUnitId, "1", error.code.toString(), error.message)
                // Every queued listener is told, not only callback, and the list is emptied so
                // none hears this failure twice.
                slot.pendingCallbacks.forEach {
                    it.onAdFailed(error.code.toString(), error.message)
                }
                slot.pendingCallbacks.clear()

            }
            else -> {
                slot.loading = false
                slot.failureCount++
                slot.loadedAd = null
                slot.loadedAtMillis = 0L
                slot.eCpm = -1f

                // Same retry rule as mode 1: one retry per load, then the failure is reported.
                val shouldRetry = slot.failureCount <= 1 && !isRetryableError(error)

                if (shouldRetry) {
                    AdRevenueTracker.logAdRetry(1, slot.adUnitId, "1", error.code.toString(), error.message)

                    CoroutineScope(Dispatchers.Main).launch {
                        // Retry the load once after a short pause
                        delay(1000L)
                        with(InterstitialSlot) { slot.load(application, callback) }
                    }
                } else {

                    slot.failureCount = 0
                    AdRevenueTracker.logAdFailure(1, slot.adUnitId, "1", error.code.toString(), error.message)

                    slot.pendingCallbacks.forEach {
                        it.onAdFailed(error.code.toString(), error.message)
                    }
                    slot.pendingCallbacks.clear()
                }
            }
        }
    }



    override fun onAdLoaded(ad: InterstitialAd) {
        when (mode) {
            1 -> {
                slot.loadedAd = ad
                // This time starts the one-hour freshness window that InterstitialSlot.hasFreshAd
                // checks.
                slot.loadedAtMillis = System.currentTimeMillis()
                slot.loading = false
                slot.failureCount = 0

                // Listeners are told below right after this launch, so eCpm may still read -1 when
                // they run.
                CoroutineScope(Dispatchers.IO).launch {
                val responseInfo = slot.loadedAd?.responseInfo

                // The eCpm text is the parsed timestamp field passed through formatMicros. Without
                // response info, a decoded fallback string is used.
                val ecpmStr = if (responseInfo != null) {
                    formatMicros(
                        AdResponseParser.parseResponseInfo(slot.loadedAd!!.responseInfo!!)?.timestamp ?: 0L
                    )
                } else {
                    StringCipher.decode(byteArrayOf(9), CipherKeys.KEY)
                }
                // Text that does not parse as a float gives 0f. After this runs, a loaded slot has
                // eCpm 0f or the parsed value, never -1.
                slot.eCpm = ecpmStr.toFloatOrNull() ?: 0f

                // The parsed ad unit id and label fall back to an empty string when the response
                // info or the parse result is null.
                val adUnitId = if (slot.loadedAd?.responseInfo != null) {
                    AdResponseParser.parseResponseInfo(slot.loadedAd!!.responseInfo!!)?.adUnitId ?: ""
                } else {
                    ""
                }

                val label = if (slot.loadedAd?.responseInfo != null) {
                    AdResponseParser.parseResponseInfo(slot.loadedAd!!.responseInfo!!)?.label ?: ""
                } else {
                    ""
                }

                // The slot's configured adUnitId is logged before the parsed one. The adapter
                // class name, or an empty string, goes through KeyCodes.normalize.
                AdRevenueTracker.logAdEvent(
                    slot.adUnitId,
                    "1",
                    KeyCodes.normalize(slot.loadedAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""),
                    ecpmStr,
                    adUnitId,
                    1,
                    label,
                    ""
                )
            }

                // Waiting listeners are told the ad is ready, then the list is cleared so a later
                // load does not call them again.
                slot.pendingCallbacks.forEach { it.onAdLoaded() }
                slot.pendingCallbacks.clear()
            }
            else -> {
                slot.loadedAd = ad
                slot.loadedAtMillis = System.currentTimeMillis()
                slot.loading = false
                slot.failureCount = 0

                // Same steps as mode 1: store the ad, log it on IO, then notify and clear the
                // listeners.
                CoroutineScope(Dispatchers.IO).launch {

                val responseInfo = slot.loadedAd?.responseInfo

                val ecpmStr = if (responseInfo != null) {
                    formatMicros(
                        AdResponseParser.parseResponseInfo(
                            slot.loadedAd!!.responseInfo!!
                        )?.timestamp ?: 0L
                    )
                } else {
                    StringCipher.decode(byteArrayOf(9), CipherKeys.KEY)
                }
                slot.eCpm = ecpmStr.toFloatOrNull() ?: 0f

                val adUnitId = if (slot.loadedAd?.responseInfo != null) {
                    AdResponseParser.parseResponseInfo(slot.loadedAd!!.responseInfo!!)?.adUnitId ?: ""
                } else {
                    ""
                }

                val label = if (slot.loadedAd?.responseInfo != null) {
                    AdResponseParser.parseResponseInfo(slot.loadedAd!!.responseInfo!!)?.label ?: ""
                } else {
                    ""
                }

                AdRevenueTracker.logAdEvent(
                    slot.adUnitId,
                    "1",
                    KeyCodes.normalize(slot.loadedAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""),
                    ecpmStr,
                    adUnitId,
                    1,
                    label,
                    ""
                )

                }

                slot.pendingCallbacks.forEach { it.onAdLoaded() }
                slot.pendingCallbacks.clear()
            }
        }
    }

}
