/*
 * Loads native ad units from up to three configured ids at once and later picks whichever is
 * ready. requestAds and showAdsIfReady resolve each id with AdManager.resolveAdCode under code
 * 2217 and skip ids that are empty or equal the decoded sentinel. They pass the remaining ids to
 * the loader with listeners that share one Ref.BooleanRef and the caller's onDone. The id getters
 * read SharedPrefs or SettingsStore, and some switch to an alternate setting when
 * AdManager.adEnabledMap[2217] is true. pickLoadedAd and hasLoadedAd only query readiness, in
 * primary, second, third order, and pickLoadedAd also logs the readiness and eCPM of all three.
 */
package app.ads5

import android.app.Activity
import android.content.Context
import analytics2.AnalyticsLogger
import ads.stats.AdManager as AdLoader
import app.ads6.AdManager
import app.ads5.AppConfigurator as AdConfig
import keys.ByteKeys as CipherKey
import app.prefs2.SharedPrefs
import app.settings.SettingsStore
import strings.StringDecoder as StringCipher
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import kotlin.jvm.internal.Ref
import org.json.JSONObject

object AdLauncher {
    /**
     * In this object, showAdsIfReady removes an id from this list just before it starts preloading
     * that id.
     */
    val pendingAds = ArrayList<String>()
    val failedAds = ArrayList<String>()
    /**
     * Starts up to three loads in parallel; nothing here waits on or orders them, so completion is
     * left entirely to the three listeners.
     */
    fun requestAds(
        activity: Activity,
        reload: Boolean,
        primaryId: String,
        secondId: String,
        thirdId: String,
        onDone: () -> Unit
    ) {
        // The resolved code is paired with its raw id in every loader call, so both must come from
        // the same id.
        val resolvedPrimary = AdManager.resolveAdCode(2217, primaryId)
        val resolvedSecond = AdManager.resolveAdCode(2217, secondId)
        val resolvedThird = AdManager.resolveAdCode(2217, thirdId)
        // This one flag object is handed to every listener below, which lets them share state
        // about this batch.
        val doneRef = Ref.BooleanRef()
        // An id is skipped when it is empty or matches the decoded sentinel; the same check
        // repeats for each of the three ids.
        if (primaryId.length > 0 && primaryId != StringCipher.decode(byteArrayOf(), CipherKey.key)) {
            AdLoader.loadAdWithContext(activity, primaryId, reload, resolvedPrimary,
                ActivityFirstLoadListener(activity, doneRef, onDone)
            )
        }
        if (secondId.length > 0 && secondId != StringCipher.decode(byteArrayOf(), CipherKey.key)) {
            AdLoader.loadAdWithContext(activity, secondId, reload, resolvedSecond,
                AdLoadedListener(activity, doneRef, onDone)
            )
        }
        if (thirdId.length > 0 && thirdId != StringCipher.decode(byteArrayOf(), CipherKey.key)) {
            AdLoader.loadAdWithContext(activity, thirdId, reload, resolvedThird,
                ActivityLoadOnceListener(activity, doneRef, onDone)
            )
        }
    }

    fun requestAdsDefault(activity: Activity, reload: Boolean, onDone: () -> Unit) {
        requestAds(
            activity,
            reload,
            primaryId = getDefaultPrimaryAdId(),
            secondId = getDefaultSecondAdId(),
            thirdId = getDefaultThirdAdId(),
            onDone
        )
    }

    fun getSecondaryAdId(): String {
        // A missing map entry compares unequal to true, so the tertiary setting is used unless the
        // flag is explicitly set.
        if (AdManager.adEnabledMap[2217] == true && AdConfig.isUnknownNonEmptyKey(SettingsStore.readTertiaryText(SettingsStore))) {
            return SettingsStore.readFooterText(SettingsStore)
        }
        return SettingsStore.readTertiaryText(SettingsStore)
    }

    fun getDefaultPrimaryAdId(): String {
        return SharedPrefs.getStringOrDefault(SettingsStore.defaultPrimaryAdKey, AdConfig.defaultPrimaryAdId)
    }

    /**
     * Returns the first ready id in primary, second, third order, or an empty string when none is
     * ready, so callers must handle the empty result.
     */
    fun pickLoadedAd(primaryId: String, secondId: String, thirdId: String): String {
        val resolvedPrimary = AdManager.resolveAdCode(2217, primaryId)
        val resolvedSecond = AdManager.resolveAdCode(2217, secondId)
        val resolvedThird = AdManager.resolveAdCode(2217, thirdId)
        // Snapshot of all three ids, their eCPM and their readiness, sent as one string in the
        // analytics event below.
        val stats = JSONObject()
        stats.put(StringCipher.decode(byteArrayOf(), CipherKey.key), primaryId)
        stats.put(StringCipher.decode(byteArrayOf(), CipherKey.key), secondId)
        stats.put(StringCipher.decode(byteArrayOf(), CipherKey.key), thirdId)
        stats.put(StringCipher.decode(byteArrayOf(), CipherKey.key), AdLoader.getEcpm(resolvedPrimary, primaryId))
        stats.put(StringCipher.decode(byteArrayOf(), CipherKey.key), AdLoader.getEcpm(resolvedSecond, secondId))
        stats.put(StringCipher.decode(byteArrayOf(), CipherKey.key), AdLoader.getEcpm(resolvedThird, thirdId))
        stats.put(StringCipher.decode(byteArrayOf(), CipherKey.key), AdLoader.isNativeAdReady(resolvedPrimary, primaryId))
        stats.put(StringCipher.decode(byteArrayOf(), CipherKey.key), AdLoader.isNativeAdReady(resolvedSecond, secondId))
        stats.put(StringCipher.decode(byteArrayOf(), CipherKey.key), AdLoader.isNativeAdReady(resolvedThird, thirdId))

        // Logged before the choice is made, so every call records the state even when no ad is
        // ready.
        AnalyticsLogger.logEvent(41105.toString(), System.currentTimeMillis(), Pair(StringCipher.decode(byteArrayOf(), CipherKey.key), stats.toString()))
        // Readiness is queried again here rather than reused from the snapshot, so the returned id
        // reflects the loader's state at this moment.
        if (AdLoader.isNativeAdReady(resolvedPrimary, primaryId)) {
            return primaryId
        }
        if (AdLoader.isNativeAdReady(resolvedSecond, secondId)) {
            return secondId
        }
        return if (AdLoader.isNativeAdReady(resolvedThird, thirdId)) {
            thirdId
        } else {
            ""
        }
    }

    /**
     * Same readiness check as pickLoadedAd without the logging. It is true if any of the three ids
     * is ready.
     */
    fun hasLoadedAd(primaryId: String, secondId: String, thirdId: String): Boolean {
        val resolvedPrimary = AdManager.resolveAdCode(2217, primaryId)
        val resolvedSecond = AdManager.resolveAdCode(2217, secondId)
        val resolvedThird = AdManager.resolveAdCode(2217, thirdId)
        return (AdLoader.isNativeAdReady(resolvedPrimary, primaryId) ||
                AdLoader.isNativeAdReady(resolvedSecond, secondId)) ||
                AdLoader.isNativeAdReady(resolvedThird, thirdId)
    }

    fun getFirstAdId(): String {
        if (AdManager.adEnabledMap[2217] == true && AdConfig.isUnknownNonEmptyKey(SettingsStore.readTitleAlt(SettingsStore))) {
            return SettingsStore.readCounterText(SettingsStore)
        }
        return SettingsStore.readTitleAlt(SettingsStore)
    }

    fun getSecondAdId(): String {
        return SharedPrefs.getStringOrDefault(SettingsStore.secondAdKey, AdConfig.secondAdId)
    }

    /**
     * Shows a ready ad at once by calling onDone, or starts a preload with a tracking listener for
     * each id that is not ready. Example: with allowFallback true, not first launch and a usable
     * primary id, only the primary is tried.
     */
    fun showAdsIfReady(
        context: Context,
        requireActivityNotFinishing: Boolean,
        allowFallback: Boolean,
        onDone: () -> Unit
    ) {
        val activity = (context as? Activity)
        // Runs before the id getters, which read AdManager.adEnabledMap[2217] to choose between
        // settings.
        AdManager.updateAdState(2217)
        val primaryId = getFirstAdId()
        val secondId = getActiveAdId()
        val thirdId = getSecondaryAdId()
        val decode2 = StringCipher.decode(byteArrayOf(), CipherKey.key)
        val resolvedPrimary = AdManager.resolveAdCode(2217, primaryId)
        val resolvedSecond = AdManager.resolveAdCode(2217, secondId)
        val resolvedThird = AdManager.resolveAdCode(2217, thirdId)
        val doneRef = Ref.BooleanRef()
        var primaryHandled = false
        // A context that is not an Activity gives a null activity, so the finishing check below is
        // false and onDone may still run.
        if (primaryId.length > 0 && primaryId != decode2) {
            if (AdLoader.isNativeAdReady(resolvedPrimary, primaryId)) {
                // A finishing or destroyed activity returns from the whole method, so any later
                // ids are neither shown nor preloaded.
                val finishing = activity?.isFinishing == true || activity?.isDestroyed == true
                if (finishing) return
                if (!doneRef.element) {
                    doneRef.element = true
                    onDone.invoke()
                }
            } else {
                // Clears any earlier entry for this id before a fresh preload starts.
                pendingAds.remove(primaryId)
                AdLoader.preloadAd(context, primaryId, resolvedPrimary,
                    TrackedAdListener(activity, primaryId, doneRef, onDone, resolvedPrimary)
                )
            }
            primaryHandled = true
        }
        // The second id is tried only on first launch, when no earlier id was usable, or when
        // fallback is disallowed.
        if (secondId.length > 0 && secondId != decode2 && (AdManager.isFirstLaunch || !primaryHandled || !allowFallback)) {
            if (AdLoader.isNativeAdReady(resolvedSecond, secondId)) {
                val finishing = activity?.isFinishing == true || activity?.isDestroyed == true
                if (finishing) return
                if (!doneRef.element) {
                    doneRef.element = true
                    onDone.invoke()
                }
            } else {
                pendingAds.remove(secondId)
                AdLoader.preloadAd(context, secondId, resolvedSecond,
                    AdLoadedTrackerListener(activity, secondId, doneRef, onDone, resolvedSecond)
                )
            }
            // Set again here so the third id sees that an earlier id was handled, even if the
            // primary was skipped.
            primaryHandled = true
        }
        // Same gate as the second id. Because the flag covers both earlier ids, the third is
        // skipped whenever either of them was usable and the other conditions fail.
        if (thirdId.length > 0 && thirdId != decode2 && (AdManager.isFirstLaunch || !primaryHandled || !allowFallback)) {
            if (AdLoader.isNativeAdReady(resolvedThird, thirdId)) {
                val finishing = activity?.isFinishing == true || activity?.isDestroyed == true
                if (finishing) return
                if (!doneRef.element) {
                    doneRef.element = true
                    onDone.invoke()
                }
            } else {
                pendingAds.remove(thirdId)
                AdLoader.preloadAd(context, thirdId, resolvedThird,
                    ListedAdListener(activity, thirdId, doneRef, onDone, resolvedThird)
                )
            }
        }
    }

    /**
     * Loads the same three ids that prepareAds later checks, so the two must keep reading the same
     * settings.
     */
    fun requestAdsForActivity(
        activity: DameouslActivity,
        reload: Boolean,
        onDone: () -> Unit
    ) {
        requestAds(activity, reload, getPrimaryAdId(), getSecondAdId(), SettingsStore.readAltLabel(SettingsStore), onDone)
    }

    fun getDefaultSecondAdId(): String {
        return SharedPrefs.getStringOrDefault(SettingsStore.defaultSecondAdKey, AdConfig.defaultSecondAdId)
    }

    /**
     * Returns the ready id among the three that requestAdsForActivity loads, or an empty string.
     */
    fun prepareAds(): String {
        val decode = StringCipher.decode(byteArrayOf(), CipherKey.key)
        if (decode != StringCipher.decode(byteArrayOf(), CipherKey.key)) {
            prepareAds()
        }

        return pickLoadedAd(getPrimaryAdId(), getSecondAdId(), SettingsStore.readAltLabel(SettingsStore))
    }

    fun getDefaultThirdAdId(): String {
        return SharedPrefs.getStringOrDefault(SettingsStore.defaultThirdAdKey, AdConfig.defaultThirdAdId)
    }

    /** The native ad unit to show now: the loaded one of the three that [requestAdsForActivity] loads ([prepareAds]), as ad.display.SwitchAction asks. */
    fun currentUnit(): String = prepareAds()

    fun getPrimaryAdId(): String {
        return SharedPrefs.getStringOrDefault(SettingsStore.primaryAdKey, AdConfig.primaryAdId)
    }

    /**
     * If AdManager.adEnabledMap[2217] is true and the badge setting passes
     * AdConfig.isUnknownNonEmptyKey, the header alternative is returned instead.
     */
    fun getActiveAdId(): String {
        if (AdManager.adEnabledMap[2217] == true && AdConfig.isUnknownNonEmptyKey(
                SettingsStore.readBadgeSecondary(
                    SettingsStore
                )
            )
        ) {
            return SettingsStore.readHeaderAlt()
        }
        return SettingsStore.readBadgeSecondary(SettingsStore)
    }
}
