package app.ads6

import app.ads.AdLoadListener
import app.tracking.EventTracker
import kotlin.jvm.internal.Ref

/**
 * Listener of one interstitial (2216) preload (AdManager.preloadByType): a loaded unit joins
 * AdManager's reserve queue and marks the pair loaded; a failure marks it failed and is counted.
 * AdManager uses it for the main unit and for the backup unit.
 */
internal class AdLoadStatusTracker(
    @JvmField val placement: String,
    @JvmField val loaded: Ref.BooleanRef,
    @JvmField val failed: Ref.BooleanRef,
    mode: Int,
) : AdLoadListener {

    override fun onAdLoaded() {
        if (!AdManager.reserveQueue.contains(placement)) AdManager.reserveQueue.add(placement)
        if (!loaded.element) {
            loaded.element = true
        }
    }

    override fun onAdFailed(errorCode: String, message: String) {
        if (!failed.element || loaded.element) {
            failed.element = true
        }
        EventTracker.countEvent(2216, placement)
    }
}
