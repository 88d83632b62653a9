package app.ads6

import android.app.Activity
import listeners.AdEventListener

/**
 * Show listener of one interstitial (2216) that AdManager.showAdWithPriority shows; [slot] is the
 * unit's place (0 main, 1 normal, 2 backup). A shown unit leaves the loaded queue; when the ad is
 * closed [complete] hears true and the units are loaded again, when it fails to show it hears false.
 */
class InterstitialShowCallback(
    @JvmField val unitId: String,
    @JvmField val adCode: Int,
    @JvmField val activity: Activity,
    @JvmField val complete: (Boolean) -> Unit,
    @JvmField val slot: Int
) : AdEventListener {

    override fun onAdShow() {
        AdManager.normalQueue.remove(unitId)
    }

    override fun onAdShowFail(code: String, msg: String) {
        AdManager.normalQueue.remove(unitId)
        complete(false)
    }

    override fun onAdClick() {}

    override fun onAdClose() {
        complete(true)
        AdManager.loadUnitWithFallback()
    }
}
