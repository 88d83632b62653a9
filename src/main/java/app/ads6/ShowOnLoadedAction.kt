package app.ads6

import android.app.Activity

/**
 * Runs when an interstitial loads while AdManager's loading screen waits for one
 * (showAdWithPriority): the wait ends, the loading screen closes and the ad is shown.
 */
class ShowOnLoadedAction(
    @JvmField val closeLoading: () -> Unit,
    @JvmField val activity: Activity,
    @JvmField val adType: Int,
    @JvmField val complete: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        if (AdManager.canShowLoading) return
        AdManager.loadJob?.cancel()
        try {
            closeLoading()
        } catch (e: Exception) {
        }
        AdManager.canShowLoading = true
        if (activity.isFinishing || activity.isDestroyed) {
            complete(false)
            return
        }
        AdManager.showAdWithPriority(activity, adType, true, {}, closeLoading, complete)
    }
}
