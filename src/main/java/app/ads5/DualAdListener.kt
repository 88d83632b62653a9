/*
 * Tracks one interstitial placement. A load adds the placement to AdManager's queue without
 * duplicates and fires onLoaded once. Each failure is counted for the placement.
 */
package app.ads5

import app.ads.AdLoadListener
import app.ads6.AdManager
import app.tracking.EventTracker
import kotlin.jvm.internal.Ref

class DualAdListener(
    val placement: String,
    val loadedFlag: Ref.BooleanRef,
    val onLoaded: () -> Unit,
    val failedFlag: Ref.BooleanRef,
    val onFailed: () -> Unit,
    variant: Int
) : AdLoadListener {
    override fun onAdLoaded() {
        val q = AdManager.interstitialQueue
        if (!q.contains(placement)) q.add(placement)
        if (!loadedFlag.element) {
            loadedFlag.element = true
            onLoaded.invoke()
        }
    }

    override fun onAdFailed(errorCode: String, errorMessage: String) {
        // The first failure only sets failedFlag; a second failure with no load so far calls
        // onFailed.
        if (failedFlag.element && !loadedFlag.element) onFailed.invoke()
        else failedFlag.element = true
        EventTracker.incrementCounter(2221, placement)
    }
}
