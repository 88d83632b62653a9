/*
 * Wraps an ad request as a no-argument function that either logs and loads a native ad into the
 * container or shows a banner ad, chosen by kind. Both paths turn the slot string into a number,
 * falling back to 0, and pass onShown on to the display call wrapped in a BooleanCallback.
 */
package ad.display

import strings.StringDecoder
import keys.ByteKeys as AdKeys
import ads.stats.AdManager as AdLoader
import app.ads5.AdLauncher
import analytics2.AnalyticsLogger
import android.app.Activity
import android.widget.FrameLayout
import app.ads6.AdManager
import tasks.ViewBindAction

class AdShowAction(@JvmField val activity: Activity,
                   @JvmField val container: FrameLayout,
                   @JvmField val slot: String,
                   @JvmField val onShown: () -> kotlin.Unit,
                   @JvmField val kind: Int) :
    () -> Unit {
    override fun invoke(): Unit {
        val function = onShown
        val s = slot
        // Kind 0 takes the native path. Any other kind, not only 1, takes the banner path.
        return when (kind) {
            0 -> {
            // A slot such as "12" gives 12. A non-numeric slot such as "abc" gives 0.
            val slotId = s.toIntOrNull() ?: 0
            val show = BooleanCallback(1, function)
            val activity = this.activity
            val viewGroup = container
            val unitId = AdLauncher.pickLoadedAd(AdLauncher.getPrimaryAdId(), AdLauncher.getSecondaryAdId(), AdLauncher.getActiveAdId())
            val pairs = arrayOf(
                    StringDecoder.decode(byteArrayOf(), AdKeys.KEY) to slotId.toString(),
                    StringDecoder.decode(byteArrayOf(), AdKeys.KEY) to unitId)
            // The request is logged with the slot number and the chosen unit id before any load is
            // tried, so it is recorded even when no unit is available.
            AnalyticsLogger.logEventAsync(100503.toString(), System.currentTimeMillis(), *pairs)
            // With an empty unit id nothing is loaded, and the logged event is the only effect.
            if (unitId.length != 0) {
                val binder = ViewBindAction(viewGroup, show, activity, 29)
                AdLoader.showNativeAd(activity, viewGroup, unitId, slotId, AdManager.resolveAdCode(2217, unitId),
                        com.hjmobigps.location.R.layout.swieat, com.hjmobigps.location.R.layout.optimpos, binder)
            }
            Unit
            }

            else -> {
            val slotId = s.toIntOrNull() ?: 0
            val callback = BooleanCallback(0, function)
            AdManager.showBannerAd(activity, container, slotId, com.hjmobigps.location.R.layout.compvel,
                    com.hjmobigps.location.R.layout.inflspot, callback)
            Unit
            }
        }
    }

}
