/*
 * Decides whether ads may be shown and routes a unit id to the matching ad source. isAdAllowed
 * reads the app-wide setting flag and otherwise a stored int. showIfReady uses it to either run
 * loadAndShow or complete at once with true. loadAndShow checks the activity lifecycle before
 * handing the unit to the ads6 manager. showAdInView resolves a label through the settings store
 * and an ad code, then dispatches to a Google banner, a ThinkUp banner or AdHelper. The banner
 * paths reuse or create holder entries, keyed by unit id, in the managers' shared lists.
 */
package ad.display

import keys.ByteKeys as AdKeys
import analytics2.AnalyticsLogger
import android.content.res.Resources
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads2.BannerAdHolder as BannerHolder
import app.ads2.GoogleAdsManager as BannerManager
import strings.StringDecoder
import app.analytics.EventLogger
import app.ads.helper.AdHelper
import keys.ByteKeys as InputKeys
import ads.banner.InterstitialManager
import ads.banner.BannerAdHolder as ThinkUpBannerHolder
import keys.ByteKeys
import app.ads5.AppConfigurator
import app.ads6.NoOpAdListener as AdListenerImpl
import app.ads6.AdManager as AdUnitManager
import app.runtime.BytesEncoder as DisplayInfo
import app.prefs2.AppSettings
import app.prefs2.SharedPrefs
import app.settings.SettingsStore
import app.flow.EncodedStrings
import app.json.ServiceProvider
import app.ads.ui.OnboardingDialog
import checks.InputChecks as StringVerifier

/**
 * Routes ad requests for a unit id to the ad pool, the banner and
 * interstitial managers and the ad helper.
 */
object AdManager {

    @JvmField
    var adConfig: OnboardingDialog? = null

    init {
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
    }

    /**
     * Shows the ad for [unitId] while the activity is neither finishing nor
     * destroyed and its fragment manager allows it.
     */
    @JvmStatic
    fun loadAndShow(activity: FragmentActivity, unitId: String, onComplete: (Boolean) -> Any?) {
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        // Any of these three states stops the show: no logging happens, nothing is passed to the
        // ads6 manager, and onComplete is never called.
        if (!activity.isFinishing && !activity.isDestroyed && !activity.supportFragmentManager.isStateSaved) {
            EventLogger.logPair(unitId, EventLogger.ONE)
            EventLogger.logSingle(StringDecoder.decode(byteArrayOf(), ByteKeys.key), unitId)

            // A non-numeric unit id maps to variant 0; "3" maps to 3.
            val variantId = unitId.toIntOrNull() ?: 0
            // The ads6 manager receives an ActionDispatcher for the activity, a ServiceProvider
            // code 5 action, and the completion wrapped in BoolCallback.
            AdUnitManager.prepareAndShow(
                activity,
                variantId,
                { ActionDispatcher(activity, 0)() },
                { ServiceProvider(5)() },
                BoolCallback(onComplete as (Any?) -> Any?, 0) as (Boolean) -> Unit)
            return
        }
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
    }

    /** [showIfReady] under the name the alert history's callback calls (FinmanitCallback). */
    @JvmStatic
    fun showAd(activity: FragmentActivity, unitId: String, onComplete: (Boolean) -> Any?) = showIfReady(activity, unitId, onComplete)

    // Shows the ad only while ads are allowed; otherwise completes with true.
    @JvmStatic
    fun showIfReady(activity: FragmentActivity, unitId: String, onComplete: (Boolean) -> Any?) {
        isAdAllowed()
        if (isAdAllowed()) {
            loadAndShow(activity, unitId, onComplete)
        } else {
            // With ads off, no ad is loaded, but the caller still gets its completion, with true.
            onComplete(true)
        }
    }

    /** This object, for the callers that take it as a value. */
    @JvmStatic
    val instance: AdManager
        get() = this

    /** The app-wide ad switch that isAdAllowed reads first. */
    @JvmStatic
    val adsEnabled: Boolean
        get() = AppSettings.isFlagSet(AppSettings.instance)

    /** Preloads the ad units of every type ([AdUnitManager.preloadAllUnits]). */
    @JvmStatic
    fun preloadAllUnits() = AdUnitManager.preloadAllUnits()

    /** Shows the ad for [unitId] inside [container]. */
    @JvmStatic
    fun loadAndShow(activity: FragmentActivity, unitId: String, container: FrameLayout) =
        showAdInView(activity, unitId, container)

    @JvmStatic
    fun isAdAllowed(): Boolean {
        // A set app flag counts as value 2 and allows ads outright. Otherwise the int stored under
        // stringKey31 decides, defaulting to 0, so a missing entry disallows. Only 2 allows ads; a
        // stored 1 returns false.
        val flag = if (AppSettings.isFlagSet(AppSettings.instance)) {
            2
        } else {
            val flagName = EncodedStrings.stringKey31
            StringVerifier.verify(byteArrayOf(), InputKeys.key, flagName, flagName, "input")
            SharedPrefs.getInt(flagName, 0)
        }
        return flag == 2
    }

    // Loads the ad for the unit into the host container, routed by the
    // code the pool resolves for the unit label.
    @JvmStatic
    fun showAdInView(activity: FragmentActivity, unitId: String, container: FrameLayout) {
        EventLogger.logPair(unitId, EventLogger.FIVE)
        EventLogger.logSingle(StringDecoder.decode(byteArrayOf(), ByteKeys.key), unitId)

        // The stored width is in pixels; dividing by density and adding 0.5 before truncating
        // rounds to the nearest dp. For example, 1080 px at density 2.75 gives 392.7 + 0.5, which
        // truncates to 393 dp.
        val widthPx = DisplayInfo.readStoredValue()
        val widthDp = (widthPx /
            Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val variantId = unitId.toIntOrNull() ?: 0

        // The state for code 2215 is updated first so that the map read on the next line reflects
        // it; a missing entry counts as not primary.
        AdUnitManager.updateAdState(2215)
        val isPrimary = AdUnitManager.adEnabledMap[2215] == true

        // The alternate label is used only when the unit is primary and AppConfigurator reports
        // the fallback label as an unknown non-empty key; in every other case the fallback label
        // is used.
        val resolvedLabel = if (isPrimary &&
            AppConfigurator.isUnknownNonEmptyKey(SettingsStore.readFallbackLabel(SettingsStore.instance))) {
            SettingsStore.readAltLabel(SettingsStore.instance)
        } else {
            SettingsStore.readFallbackLabel(SettingsStore.instance)
        }

        // The returned code picks the source below: 3215 is the Google banner, 6430 the ThinkUp
        // banner and 12860 AdHelper. Any other code shows nothing.
        val routedVariant = AdUnitManager.resolveAdCode(2215, resolvedLabel)

        // The event is logged before the label check, so even requests dropped on the next line
        // are recorded.
        AnalyticsLogger.logEventAsync(
            "100503",
            System.currentTimeMillis(),
            Pair("type", variantId.toString()),
            Pair("unit_id", resolvedLabel))

        // An empty label or "-1" ends the request without showing anything and without notifying
        // any listener.
        if (resolvedLabel.isEmpty() || resolvedLabel == "-1") {
            return
        }

        // A single listener instance receives the show failures of whichever path runs.
        val onLog = AdListenerImpl()

        when (routedVariant) {
            3215 -> showGoogleBanner(
                activity, container, resolvedLabel, variantId, widthDp, onLog)
            6430 -> showThinkUpBanner(
                activity, container, resolvedLabel, variantId, widthDp, onLog)
            12860 -> AdHelper.showAd(
                activity, container, resolvedLabel, variantId, widthDp, onLog)
        }
    }

    private fun showGoogleBanner(
        activity: FragmentActivity,
        container: FrameLayout,
        unitId: String,
        variantId: Int,
        widthDp: Int,
        listener: AdListenerImpl
    ) {
        val source = StringDecoder.decode(byteArrayOf(), AdKeys.key)
        // When the two decoded values differ, an extra load for the unit runs before the regular
        // one below.
        val sameSource = source == StringDecoder.decode(byteArrayOf(), AdKeys.key)
        val entries = BannerManager.loadQueue

        // A different source gets its own load before the regular one.
        if (!sameSource) {
            if (BannerManager.enabled) {
                // The holder already queued for this unit id is reused; if none exists, one is
                // created and appended to the shared loadQueue, so repeated calls for a unit share
                // one holder.
                val entry = entries.find { it.adUnitId == unitId } ?: BannerHolder(unitId).also {
                    entries.add(it)
                }
                // resetVariant runs before every load, whether the holder is new or reused.
                BannerHolder.resetVariant(entry)
                entry.loadBanner(variantId, widthDp, container, activity, listener)
            } else {
                listener.onAdShowFail(
                    StringDecoder.decode(byteArrayOf(), AdKeys.key),
                    StringDecoder.decode(byteArrayOf(), AdKeys.key))
            }
        }

        // This regular load always runs when BannerManager is enabled; when it is disabled, the
        // listener gets a failure and nothing loads.
        if (BannerManager.enabled) {
            val entry = entries.find { it.adUnitId == unitId } ?: BannerHolder(unitId).also {
                entries.add(it)
            }
            BannerHolder.resetVariant(entry)
            entry.loadBanner(variantId, widthDp, container, activity, listener)
            return
        }
        listener.onAdShowFail(
            StringDecoder.decode(byteArrayOf(20, 68), AdKeys.key),
            StringDecoder.decode(byteArrayOf(), AdKeys.key))
    }

    private fun showThinkUpBanner(
        activity: FragmentActivity,
        container: FrameLayout,
        unitId: String,
        variantId: Int,
        widthDp: Int,
        listener: AdListenerImpl
    ) {
        // This follows the same reuse-or-create pattern as the Google path, but is keyed by
        // placementId in InterstitialManager.pendingBanners and loads only once.
        if (InterstitialManager.enabled) {
            val entries = InterstitialManager.pendingBanners
            var entry = entries.find { it.placementId == unitId }
            if (entry == null) {
                entry = ThinkUpBannerHolder()
                entry.placementId = unitId
                entries.add(entry)
            }
            ThinkUpBannerHolder.resetSource(entry)
            entry.showBanner(variantId, widthDp, container, activity, listener)
        } else {
            // When the manager is disabled, the listener gets a show failure and no holder is
            // created.
            listener.onAdShowFail(
                StringDecoder.decode(byteArrayOf(), AdKeys.key),
                StringDecoder.decode(byteArrayOf(), AdKeys.key))
        }
    }
}
