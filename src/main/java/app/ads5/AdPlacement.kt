/*
 * Tracks one ad placement that has a primary and a secondary platform/id pair, and decides when to
 * show it. tick calls showAd once the placement is valid and elapsedTime has reached totalTime. It
 * also logs event 10006 once per reset. showAd marks the placement launched and passes both pairs
 * to AdManager.showAdInLayout. reset clears the flags, logs event 10007, stops the animator and
 * lowers the retry limit that preloadUnits raises.
 */
package app.ads5

import analytics2.AnalyticsLogger
import android.animation.ValueAnimator
import android.widget.FrameLayout
import ads.stats.AdManager as AdLoader
import app.ads4.AdCallbackHandler
import app.ads6.AdManager
import app.bridge.MultiTypeAdapter
import app.flow.EncodedStrings
import app.prefs2.AppSettings
import app.prefs2.SharedPrefs
import app.tracking2.AppsFlyerHelper
import keys.ByteKeys as ByteConstants
import strings.StringDecoder
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.GriexiblActivity
import app.util.HashUtils
import keys.ByteKeys

class AdPlacement(
    val activity: GriexiblActivity,
    val adType: Int,
    val adPlatform: Int,
    val adId: String,
    val secondPlatform: Int,
    val secondAdId: String,
    val mode: Int,
    val container: FrameLayout?,
    val listener: MultiTypeAdapter
) {
    /**
     * tick sets this, so event 10006 is logged at most once until reset clears it.
     */
    var eventSent = false
    /**
     * showAd sets this before showing and returns early while it is true; reset does not clear it.
     */
    var isLaunched = false
    var isFinished = false
    /**
     * tick shows the ad only when elapsedTime >= totalTime, so with both at 0 the first valid tick
     * qualifies.
     */
    var elapsedTime = 0
    var totalTime = 0
    var timerMsg = ""
    val timerAnimator = ValueAnimator()
    val adListener = AdCallbackHandler(this, 5)

    /**
     * Type 2 asks for a cached ad and other types ask canShowAd; a ready primary or secondary pair
     * is enough.
     */
    fun isValid(): Boolean {
        if (adType == 2) {
            if (AdLoader.hasCachedAd(adPlatform, adId) || AdLoader.hasCachedAd(secondPlatform, secondAdId)) {
                return true
            }
        } else {
            if (AdLoader.canShowAd(adPlatform, adId) || AdLoader.canShowAd(secondPlatform, secondAdId)) {
                return true
            }
        }
        return false
    }

    fun reset(reason: Boolean) {
        eventSent = false
        isFinished = false
        AdManager.shouldSkipLoad = false
        val firstKey = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        val threadNum: Int
        // threadNum is 2 when the AppSettings flag is set; otherwise it is read from SharedPrefs
        // under stringKey32, with a default of 0.
        if (AppSettings.isFlagSet(AppSettings.flags)) {
            threadNum = 2
        } else {
            val prefKey = EncodedStrings.stringKey32
            HashUtils.checkInput(byteArrayOf(), ByteConstants.KEY, prefKey, prefKey, "input")
            threadNum = SharedPrefs.getInt(prefKey, 0)
        }
        // Only a value of exactly 2 selects the first label; 0 and every other value select the
        // second.
        val threadLabel = if (threadNum == 2) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        } else {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        }
        val pairs = arrayOf(
            Pair(firstKey, threadLabel),
            Pair(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), eventLabel(this))
        )
        AnalyticsLogger.logEvent(10007.toString(), System.currentTimeMillis(), *pairs)
        // A failing pause is caught so that cancel and the rest of reset still run.
        try {
            if (timerAnimator.isRunning) timerAnimator.pause()
        } catch (e: Exception) { e.printStackTrace() }
        timerAnimator.cancel()
        AdLoader.retryLimit = 1
        listener.refreshActivity()
    }

    companion object {
        @JvmStatic
        fun tick(placement: AdPlacement) {
            val mode = placement.mode
            val anim = placement.timerAnimator
            try {
                if (anim.isPaused) anim.resume()
            } catch (e: Exception) { e.printStackTrace() }

            if (placement.isValid()) {
                val elapsed = placement.elapsedTime
                val interval = placement.totalTime
                // Example: elapsedTime 4 with totalTime 5 skips this tick; a value of 5 or more
                // shows the ad.
                if (elapsed >= interval) {
                    // The event is logged only before launch. showAd is still called on every
                    // qualifying tick and returns early by itself once the placement is launched.
                    if (!placement.isLaunched) {
                        if (!placement.eventSent) {
                            placement.eventSent = true
                            val pairs = arrayOf(
                                Pair(
                                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                                ),
                                Pair(
                                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                                ),
                                Pair(
                                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                                    eventLabel(placement)
                                )
                            )
                            AnalyticsLogger.logEvent(10006.toString(), System.currentTimeMillis(), *pairs)
                        }
                    }
                    showAd(placement, mode)
                }
            }
        }

        @JvmStatic
        fun showAd(placement: AdPlacement, mode: Int) {
            val adListener = placement.adListener
            // Throws if the config has not been initialised yet.
            AppsFlyerHelper.sConfig
            // showAd is public, so validity is checked again here; isLaunched stops the same
            // placement from being shown twice.
            if (!placement.isValid() || placement.isLaunched) return
            val act = placement.activity
            // A finishing or destroyed activity is skipped before isLaunched is set, so a later
            // tick can try again.
            if (act.isFinishing || act.isDestroyed) return
            placement.isLaunched = true
            AdManager.showAdInLayout(
                placement.activity,
                mode,
                placement.container,
                placement.adType,
                placement.adPlatform,
                placement.adId,
                placement.secondPlatform,
                placement.secondAdId,
                adListener
            )
        }

        @JvmStatic
        fun preloadUnits(placement: AdPlacement) {
            AdLoader.retryLimit = 3
            // Both platforms are passed first and both ids after them.
            AdManager.preloadByType(
                placement.adType,
                placement.adPlatform,
                placement.secondPlatform,
                placement.adId,
                placement.secondAdId
            )
        }

        @JvmStatic
        fun eventLabel(ctx: AdPlacement): String {
            val label = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            val isDefault = label == StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            val mode = ctx.mode
            if (!isDefault) {
                when (mode) {
                    102 -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    103 -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    else -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                }
            }
            // The returned label depends on mode alone: 102, 103 and any other value each select
            // their own decoded string.
            return when (mode) {
                102 -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                103 -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                else -> StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            }
        }
    }
}
