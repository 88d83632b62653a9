/*
 * Listener sharing loaded and failed flags with its caller. A load adds the placement once to
 * AdManager.interstitialQueue and runs onReady the first time. Failures set the flag and can
 * trigger onFallback.
 */
package app.ads5

import app.ads6.AdManager
import app.tracking.EventTracker
import app.ads.AdLoadListener
import kotlin.jvm.internal.Ref

class PlacementOnceListener(
    @JvmField val placement: String,
    @JvmField val loaded: Ref.BooleanRef,
    @JvmField val onReady: () -> Unit,
    @JvmField val failed: Ref.BooleanRef,
    @JvmField val onFallback: () -> Unit,
    type: Int,
) : AdLoadListener {
    override fun onAdLoaded() {
        if (!AdManager.interstitialQueue.contains(placement)) AdManager.interstitialQueue.add(placement)
        if (!loaded.element) { loaded.element = true; onReady() }
    }

    /**
     * Trace: failure one sets failed, failure two with loaded still false calls onFallback, and
     * after any load failures never call it.
     */
    override fun onAdFailed(errorCode: String, message: String) {
        // A second failure with nothing loaded runs the fallback.
        if (!failed.element || loaded.element) { failed.element = true } else { onFallback() }
        // Each failure is counted, fallback or not.
        EventTracker.incrementCounter(0x8ad, placement)
    }
}
