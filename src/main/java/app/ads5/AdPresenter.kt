package app.ads5

import android.animation.ValueAnimator
import android.widget.FrameLayout

import app.util.HashUtils

import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.GriexiblActivity

import app.bridge.MultiTypeAdapter
import app.common.NativeEventHandler
import ads.stats.AdManager
import app.tracking2.AppsFlyerHelper.Companion as AppCore
import analytics2.AnalyticsLogger
import app.ads6.AdManager as AdPreloader
import app.prefs2.AppSettings
import app.prefs2.SharedPrefs
import keys.ByteKeys
import strings.StringDecoder
import keys.ByteKeys as ByteConstants
import app.flow.EncodedStrings
import org.json.JSONObject

/**
 * AdPresenter - Shows a cached splash ad once one of three candidate ad units
 * has a cached instance and enough ticks have elapsed.
 */
class AdPresenter(
    val activity: GriexiblActivity,
    val primaryKey: String,
    val secondaryKey: String,
    val tertiaryKey: String,
    val primaryLimit: Int,
    val secondaryLimit: Int,
    val tertiaryLimit: Int,
    val adFormat: Int,                          // Splash ad format (102, 103, or other)
    val container: FrameLayout?,                // View container for ad display
    val adController: MultiTypeAdapter
) {
    // State flags
    var eventSent = false    // Prevents logging the ready event more than once
    var loadStarted = false  // Prevents starting ad load twice
    var isStopped = false

    // Tick tracking
    var elapsedTicks = 0       // Number of ticks elapsed for current state
    var requiredTicks = 0      // Minimum ticks before showing ad

    var pendingId: String = ""

    // ValueAnimator for time-based updates
    val animator = ValueAnimator()

    // Event listener for ad callbacks
    val listener: NativeEventHandler? = NativeEventHandler(this, 10)

    /**
     * isEligible - Checks if any of the three candidate ads has a cached instance.
     */
    fun isEligible(): Boolean {
        return AdManager.hasCachedAd(primaryLimit, primaryKey)
                || AdManager.hasCachedAd(secondaryLimit, secondaryKey)
                || AdManager.hasCachedAd(tertiaryLimit, tertiaryKey)
    }

    /**
     * stopTimer - Resets the state flags, logs an event and cancels the timer.
     */
    fun stopTimer(isPause: Boolean) {
        eventSent = false
        isStopped = false
        AdPreloader.shouldSkipLoad = false

        val modeLabelKey = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        val mode = if (AppSettings.isConfigured()) {
            2
        } else {
            val modeKey = EncodedStrings.stringKey32
            HashUtils.checkInput(byteArrayOf(), ByteConstants.key, modeKey, modeKey, "input")
            SharedPrefs.getInt(modeKey, 0)
        }
        val modeLabel = if (mode == 2) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        } else {
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        }
        AnalyticsLogger.track(
            10007.toString(),
            System.currentTimeMillis(),
            Pair(modeLabelKey, modeLabel),
            Pair(StringDecoder.decode(byteArrayOf(), ByteKeys.key), formatLabel())
        )

        try {
            if (animator.isRunning) {
                animator.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        animator.cancel()

        AdManager.retryLimit = 1
        adController.refreshActivity()
    }

    // === COMPANION: Static helpers ===
    companion object {

        /**
         * onTick - Called on each timer tick.
         * Resumes the timer and tries to show an ad once one is cached and enough ticks have elapsed.
         */
        @JvmStatic
        fun AdPresenter.onTick() {

            val targetType = adFormat
            val animator = this.animator

            try {
                if (animator.isPaused) {
                    animator.resume()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Only proceed if at least one cached ad is available
            if (isEligible() && elapsedTicks >= requiredTicks) {
                // === GATE CONDITIONS ===
                if (!loadStarted) {
                    if (!eventSent) {
                        eventSent = true
                        AnalyticsLogger.track(
                            10006.toString(),
                            System.currentTimeMillis(),
                            Pair(
                                StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                                StringDecoder.decode(byteArrayOf(), ByteKeys.key)),
                            Pair(
                                StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                                StringDecoder.decode(byteArrayOf(), ByteKeys.key)),
                            Pair(
                                StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                                formatLabel())
                        )
                    }
                }
                // === TRY TO SHOW ADS ===
                // Even if eventSent is true, we should still try to show the cached ad
                tryShowAd(targetType)
            }
        }

        /**
         * tryShowAd - Shows the first cached ad of the three candidates in priority order,
         * or reports a failure to the listener when none is cached.
         *
         * ACTIVITY VALIDATION:
         * Before showing, validates that activity is:
         * - Not finishing
         * - Not destroyed
         * - Passes the fragment manager check
         */
        @JvmStatic
        fun AdPresenter.tryShowAd(targetType: Int) {
            // Only proceed if at least one ad is loaded and ready
            val config = AppCore.sConfig
            if (this.isEligible() && !loadStarted) {
                if (activity.isFinishing || activity.isDestroyed) return
                loadStarted = true


                // === BUILD LOADING MESSAGE ===
                // Create JSON describing current ad states and prices
                val loadingData = JSONObject().apply {
                    put(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key), primaryKey)
                    put(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key), secondaryKey)
                    put(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key), tertiaryKey)
                    put(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key), AdManager.getAdPrice(primaryLimit, primaryKey))
                    put(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key), AdManager.getAdPrice(secondaryLimit, secondaryKey))
                    put(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key), AdManager.getAdPrice(tertiaryLimit, tertiaryKey))
                    put(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key), AdManager.hasCachedAd(primaryLimit, primaryKey))
                    put(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key), AdManager.hasCachedAd(secondaryLimit, secondaryKey))
                    put(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key), AdManager.hasCachedAd(tertiaryLimit, tertiaryKey))
                }
                AnalyticsLogger.track(
                    41104.toString(),
                    System.currentTimeMillis(),
                    Pair(StringDecoder.decode(byteArrayOf(), ByteKeys.key), loadingData.toString())
                )

                // === FIND BEST AVAILABLE AD ===
                // Check in priority order: primary → secondary → tertiary
                val (selectedKey, selectedLimit) = if (AdManager.hasCachedAd(primaryLimit, primaryKey)) {
                    primaryKey to primaryLimit
                } else if (AdManager.hasCachedAd(secondaryLimit, secondaryKey)) {
                    secondaryKey to secondaryLimit
                } else if (AdManager.hasCachedAd(tertiaryLimit, tertiaryKey)) {
                    tertiaryKey to tertiaryLimit
                } else {
                    "" to -1
                }


                // === SHOW AD OR ERROR ===
                if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) {
                    loadStarted = false
                    return
                }

                if (selectedKey.isEmpty()) {
                    // No ad available
                    listener?.onAdShowFail(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key))
                } else {
                    // Show the selected ad
                    AnalyticsLogger.track(
                        100503.toString(),
                        System.currentTimeMillis(),
                        Pair(StringDecoder.decode(byteArrayOf(), ByteKeys.key), targetType.toString())
                    )
                    AdManager.showSplashAd(
                        activity, container,
                        selectedKey, targetType,
                        selectedLimit,
                        listener
                    )
                }
            }
        }

        /**
         * formatLabel - Returns the format label used in logged events.
         */
        @JvmStatic
        fun AdPresenter.formatLabel() = when (adFormat) {
            102 -> StringDecoder.decode(byteArrayOf(11), ByteKeys.key)
            103 -> StringDecoder.decode(byteArrayOf(10), ByteKeys.key)
            else -> StringDecoder.decode(byteArrayOf(8), ByteKeys.key)
        }
    }

}
