/*
 * Holds the state of one interstitial ad unit and starts loads for it. The load extension queues
 * listeners in pendingCallbacks and sets loading so overlapping calls only queue. It then hands
 * the request to InterstitialAd.load with an InterstitialLoadCallback, which fills or clears the
 * slot and drains the queue. A loaded ad counts as usable for one hour after loadedAtMillis.
 * failureCount persists across the callback's single retry and selects which request log is sent.
 */
package app.ads2

import app.tracking.EventTracker

import analytics3.AdRevenueTracker
import android.app.Application
import app.ads.AdLoadListener as LoadListener
import app.prefs.Prefs
import strings.StringDecoder as StringCipher
import keys.ByteKeys as CipherKeys
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialSlot(val adUnitId: String) {
    var loadedAd: InterstitialAd? = null
    var loading = false
    var loadedAtMillis = 0L
    /**
     * This is read from Prefs under adUnitId only while it is still 0f, so a stored value of 0f is
     * read again on every load.
     */
    var paidValue = 0f
    /**
     * Listeners waiting for the current load. Each is added once, and InterstitialLoadCallback
     * empties the list after notifying them.
     */
    val pendingCallbacks = mutableListOf<LoadListener>()
    var failureCount = 0
    /**
     * -1 means no eCpm is known yet. Each new load resets it, and a successful load sets it from
     * the response.
     */
    var eCpm: Float = -1f

    fun hasFreshAd(): Boolean {
        // Example: an ad loaded at time t is fresh at t+3,599,999 ms and expired at t+3,600,000
        // ms.
        return loadedAd != null && System.currentTimeMillis() - loadedAtMillis < EXPIRATION_TIME_MS
    }

    companion object{
        // A loaded ad is considered usable for one hour
        private const val EXPIRATION_TIME_MS = 3_600_000L

        /**
         * The extension is declared in the companion, so callers must be in a
         * with(InterstitialSlot) scope, as InterstitialLoadCallback is.
         */
        fun InterstitialSlot.load(
            application: Application,
            callback: LoadListener?
        ) {
            val context = StringCipher.decode(byteArrayOf(), CipherKeys.KEY)

            // This block runs only when the two decoded values differ, and it tags its callback
            // with mode 1.
            if (context != StringCipher.decode(byteArrayOf(), CipherKeys.KEY)) {

                if (hasFreshAd()) {
                    callback?.onAdLoaded()
                } else {
                    callback?.let { if (!pendingCallbacks.contains(it)) pendingCallbacks.add(it) }
                    // A load already in flight will notify the listener just queued, so no second
                    // request is made.
                    if (loading) return
                    loading = true
                    loadedAd = null
                    loadedAtMillis = 0L
                    if (paidValue == 0f) {
                        paidValue = Prefs.getFloatPref(adUnitId)
                    }
                    eCpm = -1f
                    val adRequest = AdRequest.Builder().build()
                    // A failureCount above 0 means this load is the callback's retry, and the
                    // count is logged as sessionCount.
                    if (failureCount == 0) {
                        AdRevenueTracker.logAdRequestAsync(
                            adUnitId = adUnitId,
                            adFormat = "1",
                            adType = 1
                        )
                    } else {
                        AdRevenueTracker.logAdRequest(
                            adUnitId = adUnitId,
                            adFormat = "1",
                            adType = 1,
                            sessionCount = failureCount
                        )
                    }
                    EventTracker.countEvent(2216, adUnitId)
                    InterstitialAd.load(
                        application,
                        adUnitId,
                        adRequest,
                        InterstitialLoadCallback(this, application, callback, 1)
                    )
                }
            }


            // If the guarded block above started a load, loading is already true here. This path
            // then only checks that the listener is queued and returns.
            if (hasFreshAd()) {
                callback?.onAdLoaded()
                return
            } else {
                callback?.let { if (!pendingCallbacks.contains(it)) pendingCallbacks.add(it) }
                if (loading) return
                loading = true
                loadedAd = null
                loadedAtMillis = 0L
                if (paidValue == 0f) {
                    paidValue = Prefs.getFloatPref(adUnitId)
                }
                eCpm = -1f
                val adRequest = AdRequest.Builder().build()
                if (failureCount == 0) {
                    AdRevenueTracker.logAdRequestAsync(
                        adUnitId = adUnitId,
                        adFormat = "1",
                        adType = 1
                    )
                } else {
                    AdRevenueTracker.logAdRequest(
                        adUnitId = adUnitId,
                        adFormat = "1",
                        adType = 1,
                        sessionCount = failureCount
                    )
                }
                EventTracker.countEvent(2216, adUnitId)
                InterstitialAd.load(
                    application,
                    adUnitId,
                    adRequest,
                    InterstitialLoadCallback(this, application, callback, 0)
                )
            }
        }
    }
}
