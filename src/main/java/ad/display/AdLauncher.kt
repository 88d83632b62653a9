/*
 * Top-level functions log the unit id with the event logger and then show an ad. Most of them do
 * this by handing a show action to the consent dialog of the ads6 manager. For interstitials, the
 * ad is shown at once if one is loaded, or after a default ad request. Every show function calls
 * recordAdUnit first, so each request is logged before any dialog or load. showAdOrFallback and
 * showInterstitial read AdManager.isAdAllowed to pick a size or a path. The AdLauncher object
 * forwards to these functions under static names and wraps completions that return a value into
 * ones that return Unit.
 */
package ad.display

import android.app.Activity
import android.widget.FrameLayout
import strings.StringDecoder
import app.analytics.EventLogger
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import keys.ByteKeys
import app.ads5.AdLauncher as AdLoader
import app.ads6.AdManager as AdUnitManager
import app.json.ServiceProvider

fun showAd(
    activity: Activity,
    container: FrameLayout,
    unitId: String,
    mode: Int,
    layout: Int,
    onComplete: () -> Unit
) {
    // The unit is logged before the dialog is involved, so the event is recorded whatever the
    // dialog does afterwards.
    recordAdUnit(unitId)
    // The show is not run here; ShowLayoutAction carries every argument to the consent dialog, so
    // mode and layout reach the show only through that action.
    AdUnitManager.showConsentDialog(
        activity,
        ShowLayoutAction(activity, container, unitId, mode, layout, onComplete)
    )
}

fun showAdOrFallback(
    activity: Activity,
    container: FrameLayout,
    unitId: String,
    primaryWidth: Int,
    primaryHeight: Int,
    fallbackWidth: Int,
    fallbackHeight: Int,
    onComplete: () -> Unit
) {
    // ServiceProvider code 9 goes into ShowAdAction along with the chosen size.
    val task = ServiceProvider(9)
    recordAdUnit(unitId)

    // The primary size is used only while ads are allowed.
    val allowed = AdManager.isAdAllowed()
    // Both dimensions switch together. For example, with primary 320x50 and fallback 300x250, an
    // allowed state yields 320x50 and a disallowed one yields 300x250.
    val width = if (allowed) primaryWidth else fallbackWidth
    val height = if (allowed) primaryHeight else fallbackHeight

    AdUnitManager.showConsentDialog(
        activity,
        ShowAdAction(task, activity, onComplete, container, unitId, width, height)
    )
}

/** Preloads ads for the activity when [ads.stats.AdManager.enabled] is set. */
fun preloadAds(activity: DameouslActivity) {
    // When this flag is off, no request is made at all.
    if (ads.stats.AdManager.enabled) {
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        // Two requests follow, one for the activity and one default, each run with true and with
        // its own ServiceProvider code (8, then 6) as callback.
        AdLoader.requestAdsForActivity(
            activity,
            true,
            { ServiceProvider(8)() })
        AdLoader.requestAdsDefault(
            activity,
            true,
            { ServiceProvider(6)() })
    }
}

fun recordAdUnit(unitId: String) {
    // The unit is logged twice: once paired with the TWO constant and once as a single event under
    // a decoded label.
    EventLogger.logPair(unitId, EventLogger.TWO)
    EventLogger.logSingle(StringDecoder.decode(byteArrayOf(), ByteKeys.key), unitId)
}

fun showInterstitial(
    activity: Activity,
    container: FrameLayout,
    unitId: String,
    onComplete: () -> Unit
) {
    recordAdUnit(unitId)
    // When ads are not allowed, nothing is loaded; the show goes through the consent dialog as an
    // AdShowAction with mode 1 instead of 0.
    if (AdManager.isAdAllowed()) {
        val showAction =
            AdShowAction(activity, container, unitId, onComplete, 0)
        // Ready means hasLoadedAd finds a loaded ad for the primary, secondary and active ids
        // passed together.
        val adReady = AdLoader.hasLoadedAd(
            AdLoader.getPrimaryAdId(),
            AdLoader.getSecondaryAdId(),
            AdLoader.getActiveAdId()
        )
        if (adReady) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            showAction()
        } else {
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            // With no loaded ad, a default request runs with false, and the same show action,
            // wrapped in ActionDispatcher code 2, is its callback.
            AdLoader.requestAdsDefault(
                activity,
                false,
                { ActionDispatcher(showAction, 2)() }
            )
        }
    } else {
        AdUnitManager.showConsentDialog(
            activity,
            AdShowAction(activity, container, unitId, onComplete, 1)
        )
    }
}

/**
 * The functions of this file under the object name their callers use (`AdLauncher.showAd(...)`);
 * the completion may be any action (the app's merged action classes return a value).
 */
object AdLauncher {
    /**
     * onComplete is wrapped so that its return value is dropped, which matches the Unit completion
     * the top-level function expects.
     */
    @JvmStatic
    fun showAd(activity: Activity, container: FrameLayout, unitId: String, mode: Int, layout: Int, onComplete: () -> Any?) =
        ad.display.showAd(activity, container, unitId, mode, layout) { onComplete() }

    /** [showAd], under the name TaskRunnable calls. */
    @JvmStatic
    fun launch(activity: Activity, container: FrameLayout, unitId: String, mode: Int, layout: Int, onComplete: () -> Any?) =
        showAd(activity, container, unitId, mode, layout, onComplete)

    /**
     * Same forwarding as showAd: the size arguments pass through unchanged, and only the
     * completion is wrapped.
     */
    @JvmStatic
    fun showAdOrFallback(
        activity: Activity, container: FrameLayout, unitId: String, primaryWidth: Int, primaryHeight: Int,
        fallbackWidth: Int, fallbackHeight: Int, onComplete: () -> Any?
    ) = ad.display.showAdOrFallback(
        activity, container, unitId, primaryWidth, primaryHeight, fallbackWidth, fallbackHeight) { onComplete() }

    @JvmStatic
    fun preloadAds(activity: DameouslActivity) = ad.display.preloadAds(activity)

    @JvmStatic
    fun recordAdUnit(unitId: String) = ad.display.recordAdUnit(unitId)

    @JvmStatic
    fun showInterstitial(activity: Activity, container: FrameLayout, unitId: String, onComplete: () -> Any?) =
        ad.display.showInterstitial(activity, container, unitId) { onComplete() }
}
