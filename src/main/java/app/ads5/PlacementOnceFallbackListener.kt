/*
 * Listener sharing loaded and failed flags with its caller. A load records the placement once in
 * AdManager.pendingSplashIds and runs onReady the first time. Failures set the flag and can
 * trigger onFallback.
 */
package app.ads5

import app.ads6.AdManager
import app.tracking.EventTracker
import app.ads.AdLoadListener
import kotlin.jvm.internal.Ref

class PlacementOnceFallbackListener(
    @JvmField val placement: String,
    @JvmField val loaded: Ref.BooleanRef,
    @JvmField val onReady: () -> Unit,
    @JvmField val failed: Ref.BooleanRef,
    @JvmField val onFallback: () -> Unit,
    type: Int,
) : AdLoadListener {
    override fun onAdLoaded() {
        if (!AdManager.pendingSplashIds.contains(placement)) AdManager.pendingSplashIds.add(placement)
        if (!loaded.element) { loaded.element = true; onReady() }
    }

    /**
     * Trace: the first failure sets failed, a second while still unloaded calls onFallback, and
     * once loaded failures only set failed.
     */
    override fun onAdFailed(errorCode: String, message: String) {
        // A second failure with nothing loaded runs the fallback.
        if (!failed.element || loaded.element) { failed.element = true } else { onFallback() }
        // Every failure is counted, whether or not the fallback ran.
        EventTracker.incrementCounter(0x8AF, placement)
    }
}
