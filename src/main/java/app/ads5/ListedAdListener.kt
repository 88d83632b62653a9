/*
 * Ad load listener shared with its caller through a flag. Each load adds the ad ID once to
 * AdLauncher.pendingAds, the first runs onReady, and failures are counted only after first launch.
 */
package app.ads5

import android.app.Activity
import app.ads6.AdManager
import app.tracking.EventTracker
import app.ads.AdLoadListener
import kotlin.jvm.internal.Ref

class ListedAdListener(
    @JvmField val activity: Activity?,
    @JvmField val adId: String,
    @JvmField val loaded: Ref.BooleanRef,
    @JvmField val onReady: () -> Unit,
    type: Int,
) : AdLoadListener {

    override fun onAdLoaded() {
        if (activity?.isFinishing == true || activity?.isDestroyed == true) return
        // The ID is listed even if onReady already ran, but never twice.
        if (!AdLauncher.pendingAds.contains(adId)) AdLauncher.pendingAds.add(adId)
        if (!loaded.element) {
            loaded.element = true
            onReady()
        }
    }

    /**
     * Failures are counted with EventTracker only when AdManager.isFirstLaunch is false.
     */
    override fun onAdFailed(errorCode: String, message: String) {
        if (!AdManager.isFirstLaunch) EventTracker.incrementCounter(0x8A9, adId)
    }
}
