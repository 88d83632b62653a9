/*
 * Chooses, preloads and shows ads for several numeric ad type codes (2216, 2217, 2220, 2221, 2223)
 * by calling ads.stats.AdManager. Each type has a switch flag in adEnabledMap that updateAdState
 * sets from stored daily, show, click and load limits. When a type is switched on and its
 * configured ID passes AppConfigurator.isUnknownNonEmptyKey, the ID getters return a replacement
 * ID from SettingsStore and resolveAdCode returns 6430 instead of 3215. The loaders try a primary,
 * secondary and tertiary ID in order and skip reloading any ID that is already recorded in a queue
 * and ready. The show methods pick one loaded unit, and showAdWithPriority falls back to a loading
 * UI, a fresh load and an IO coroutine kept in loadJob.
 */
package app.ads6

import analytics2.AnalyticsLogger
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.sync.DialogBinding
import app.ads4.AdCallbackHandler
import app.ads5.AdLauncher
import app.ads5.AdLoadCallback
import app.ads5.AdLoadCallback2
import app.ads5.AdLoadCallbackAlt
import app.ads5.AppConfigurator
import app.ads5.ConfigReader
import app.ads5.DualAdListener
import app.ads5.PlacementOnceListener
import app.ads5.InitTask
import app.ads5.ScaledKey
import app.ads5.UnitReporter
import app.location.DeferredAction
import app.location.PredicateAdapter
import app.prefs2.SharedPrefs
import app.tracking.EventTracker
import app.tracking2.DayRecords
import com.google.gson.Gson
import strings.StringDecoder
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.GriexiblActivity
import app.util.HashUtils
import keys.ByteKeys as InputKeys
import keys.ByteKeys
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.callbacks.PreferenceCallback
import app.settings.SettingsStore

/**
 * All state lives in this object's fields, so every caller shares the same queues, flags and
 * loadJob for the life of the process.
 */
object AdManager {

    /** This object, for the callers that take it as a value (app.ads4.AdCallbackHandler). */
    @JvmStatic
    val instance: AdManager
        get() = this

    // === 核心配置与状态 ===
    // 按广告类型记录的切换状态，为 true 时改用替换的广告位ID
    @JvmField
    val adEnabledMap: HashMap<Int, Boolean> = HashMap<Int, Boolean>()

    /**
     * initAds passes this flag to every loader and to AdLauncher.showAdsIfReady. No method in this
     * object changes it.
     */
    @JvmField
    var isFirstLaunch = true

    // === 队列与广告ID持有 ===
    @JvmField
    val reserveQueue = ArrayList<String>()
    /**
     * This is the 2216 group list used when loadUnitWithFallback runs with isFirst false. An ID is
     * removed before it is reloaded, and the list is handed to GroupLoadListener.
     * showAdWithPriority reads its head as the slot where the rotation starts.
     */
    @JvmField
    val normalQueue = ArrayList<String>()
    /**
     * loadInterstitialUnits uses this list for type 2221. An ID in the list whose unit
     * isAdReadyForUnit accepts is not loaded again. Any other ID is removed from the list before a
     * new load starts.
     */
    @JvmField
    val interstitialQueue = ArrayList<String>()
    /**
     * Only showAdInLayout with splashType 2 reads this list, and it removes the head on every such
     * call.
     */
    @JvmField
    val topAdQueue = ArrayList<String>()
    /**
     * loadUnitWithFallback removes the entries that match an ID before it loads that ID.
     * showAdWithPriority logs the whole list as JSON under event 41103.
     */
    @JvmField
    val pendingLoads = ArrayList<ScaledKey>()
    /**
     * This is the isFirst counterpart of normalQueue in loadUnitWithFallback.
     */
    @JvmField
    val bannerQueue = ArrayList<String>()
    /**
     * This is the 2223 counterpart of interstitialQueue, used only by loadSplashUnits.
     */
    @JvmField
    val pendingSplashIds = ArrayList<String>()

    @JvmField
    var isReady = false

    // 为 true 时跳过本次加载；开屏展示结束(AdPresenter/AdPlacement 复位)时清除
    @JvmField
    var shouldSkipLoad = false

    // 按出价排序后的广告单元
    @JvmField
    var sortedUnits: ArrayList<ScaledKey> = ArrayList()

    // === 控制状态 ===
    @JvmField
    var canShowSplash = true
    // 控制Loading是否可再次显示
    @JvmField
    var canShowLoading = true
    // 为 true 时由 AdLauncher 直接挑选已加载的原生广告
    @JvmField
    var useLoadedPicker = true

    // === 异步任务句柄 ===
    // 后台等待任务
    @JvmField
    var loadJob: Job? = null

    /**
     * 按当前类型预加载主/备两个广告位：
     * - splashType == 2 时加载 2220 类型广告
     * - 否则加载 2216 类型广告
     */
    @JvmStatic
    fun preloadByType(splashType: Int, platform: Int, platform2: Int, unitId: String, unitId2: String) {
        // The main and backup listeners of one call both receive these two refs, so the state they
        // hold covers both loads.
        val mainAdLoaded = Ref.BooleanRef()
        val backupLoaded = Ref.BooleanRef()

        // With splashType 2, app-open ads are loaded for type 2220, and the main and backup units
        // get separate listener classes. Any other value loads interstitials for type 2216 and
        // gives both units an AdLoadStatusTracker.
        if (splashType == 2) {
            // An empty ID or "-1" leaves that slot unloaded. Before each load, updateAdState
            // refreshes the switch flag of the type.
            if (unitId.isNotEmpty() && unitId != "-1") {
                updateAdState(2220)
                ads.stats.AdManager.loadAppOpenAd(unitId, platform, PreloadListener(unitId, mainAdLoaded, backupLoaded, platform))
            }
            if (unitId2.isNotEmpty() && unitId2 != "-1") {
                updateAdState(2220)
                ads.stats.AdManager.loadAppOpenAd(unitId2, platform2, BackupPreloadListener(unitId2, mainAdLoaded, backupLoaded, platform2))
            }
        } else {
            if (unitId.isNotEmpty() && unitId != "-1") {
                updateAdState(2216)
                ads.stats.AdManager.loadInterstitialAd(unitId, platform, AdLoadStatusTracker(unitId, mainAdLoaded, backupLoaded, platform))
            }
            if (unitId2.isNotEmpty() && unitId2 != "-1") {
                updateAdState(2216)
                ads.stats.AdManager.loadInterstitialAd(unitId2, platform2, AdLoadStatusTracker(unitId2, mainAdLoaded, backupLoaded, platform2))
            }
        }
    }

    /**
     * 判断是否存在任一广告单元已加载就绪
     */
    @JvmStatic
    fun isAnyUnitLoaded(): Boolean {
        // The 2216 switch is refreshed first, so the three getters and resolveAdCode below read
        // the same flag.
        updateAdState(2216)
        val mainUnit = getPrimaryUnitId()
        val normalUnit = getNormalUnitId()
        val backupUnit = getBackupUnitId()
        val mainIndex = resolveAdCode(2216, mainUnit)
        val normalIndex = resolveAdCode(2216, normalUnit)
        val backupIndex = resolveAdCode(2216, backupUnit)
        // The check short-circuits: it returns true at the first unit that canShowAd accepts, and
        // later units are not queried.
        return ads.stats.AdManager.canShowAd(mainIndex, mainUnit) || ads.stats.AdManager.canShowAd(normalIndex, normalUnit) || ads.stats.AdManager.canShowAd(backupIndex, backupUnit)
    }

    /**
     * The replacement ID (readBadgeSecondary) is returned only when 2216 is switched on and the
     * configured title ID passes isUnknownNonEmptyKey. Otherwise the configured ID is returned as
     * it is, and it may be empty. This is the backup ID of the 2216 pair in preloadAllUnits and
     * getTopAdIndex.
     */
    @JvmStatic
    fun getTopUnitId(): String {
        return if (adEnabledMap[2216] == true && AppConfigurator.isUnknownNonEmptyKey(SettingsStore.readTitleText())) {
            SettingsStore.readBadgeSecondary(SettingsStore.INSTANCE)
        } else {
            SettingsStore.readTitleText()
        }
    }

    /**
     * This is the second of the three 2216 IDs used by loadUnitWithFallback, prepareAndShow and
     * showAdWithPriority. It follows the same switch-and-valid-ID rule as the other getters.
     */
    @JvmStatic
    fun getNormalUnitId(): String {
        return if (adEnabledMap[2216] == true && AppConfigurator.isUnknownNonEmptyKey(SettingsStore.readLabelValue())) {
            SettingsStore.readBadgeAlt()
        } else {
            SettingsStore.readLabelValue()
        }
    }

    /**
     * 2220 类型的主广告位ID
     */
    @JvmStatic
    fun getPrimaryUnitId2220(): String {
        // This is the main 2220 ID. It switches to readFooterAlt only when 2220 is switched on and
        // the configured badge ID passes isUnknownNonEmptyKey.
        return if (adEnabledMap[2220] == true && AppConfigurator.isUnknownNonEmptyKey(SettingsStore.readBadgeText(SettingsStore.INSTANCE))) {
            SettingsStore.readFooterAlt()
        } else {
            SettingsStore.readBadgeText(SettingsStore.INSTANCE)
        }
    }

    /**
     * 2220 类型的备用广告位ID
     */
    @JvmStatic
    fun getSecondaryUnitId2220(): String {
        // This is the backup 2220 ID. It switches to readDialogSlot under the same condition, with
        // readStoredText as the configured value.
        return if (adEnabledMap[2220] == true && AppConfigurator.isUnknownNonEmptyKey(SettingsStore.readStoredText())) {
            SettingsStore.readDialogSlot()
        } else {
            SettingsStore.readStoredText()
        }
    }

    /**
     * This passes both flags to AdLauncher.showAdsIfReady as false, where initAds passes true and
     * isFirstLaunch. The complete callback is forwarded unchanged.
     */
    @JvmStatic
    fun showConsentDialog(context: Activity, complete: Function0<Unit>) {
        AdLauncher.showAdsIfReady(context, false, false, complete)
    }

    /**
     * 应用启动初始化：预加载各类型广告并请求启动广告
     */
    @JvmStatic
    fun initAds(context: Activity) {
        if ("radinfe" != "radinfe") {
            preloadAllUnits()
            reportUnitIds()
            loadUnitWithFallback(isFirstLaunch, false)
            loadUnitWithFallback(isFirstLaunch, true)
            loadInterstitialUnits(isFirstLaunch)
            loadSplashUnits(isFirstLaunch)
            AdLauncher.showAdsIfReady(context, true, isFirstLaunch, InitTask(17))
        }

        // The order is: preload the 2216/2220 pair, which also refreshes both switches, then
        // report the 2220 IDs, then load both 2216 groups, then 2221, then 2223. AdLauncher is
        // asked to show only after all of these.
        preloadAllUnits()
        reportUnitIds()
        // The first positional argument is isTopAds, which stops after the first usable ID, and
        // the second is isFirst, which selects the ID set and queue. These two calls therefore
        // load the normalQueue group and then the bannerQueue group.
        loadUnitWithFallback(isFirstLaunch, false)
        loadUnitWithFallback(isFirstLaunch, true)
        loadInterstitialUnits(isFirstLaunch)
        loadSplashUnits(isFirstLaunch)
        AdLauncher.showAdsIfReady(context, true, isFirstLaunch, InitTask(25))
    }

    /**
     * Both switches are refreshed, and then readScaledCount decides the type. A value of 2 means
     * 2220 with getPrimaryUnitId2220; any other value means 2216 with getSecondaryTopUnitId. The
     * result is the resolveAdCode value that preloadByType receives as the main platform.
     */
    @JvmStatic
    fun getNormalAdIndex(): Int {
        updateAdState(2216)
        updateAdState(2220)
        val unitId = if (SettingsStore.readScaledCount(SettingsStore.INSTANCE) == 2) getPrimaryUnitId2220() else getSecondaryTopUnitId()
        val eventId = if (SettingsStore.readScaledCount(SettingsStore.INSTANCE) == 2) 2220 else 2216
        return resolveAdCode(eventId, unitId)
    }

    /**
     * This mirrors getNormalAdIndex but uses the backup IDs, getSecondaryUnitId2220 or
     * getTopUnitId. Its result becomes the backup platform.
     */
    @JvmStatic
    fun getTopAdIndex(): Int {
        updateAdState(2216)
        updateAdState(2220)
        val unitId =
            if (SettingsStore.readScaledCount(SettingsStore.INSTANCE) == 2) getSecondaryUnitId2220() else getTopUnitId()
        val eventId = if (SettingsStore.readScaledCount(SettingsStore.INSTANCE) == 2) 2220 else 2216
        return resolveAdCode(eventId, unitId)
    }

    /**
     * 展示嵌入式广告到容器中
     */
    @JvmStatic
    fun showBannerAd(activity: Activity, viewGroup: ViewGroup, type: Int, unitIndex: Int, secondaryIndex: Int, show: Function1<Any?, Unit>) {
        val queue = AdLauncher.pendingAds
        var adUnitId = ""
        // With useLoadedPicker false, the head of the shared AdLauncher.pendingAds list is tested
        // with isAdReadyForUnit for type 2217. Heads that fail are removed until one passes or the
        // list runs empty, and a head that passes stays in the list. Example: with [a, b] where
        // only b is ready, a is removed and b is chosen.
        if (!useLoadedPicker) {
            while (true) {
                if (queue.isEmpty()) {
                    adUnitId = ""
                    break
                }
                adUnitId = queue[0]
                if (ads.stats.AdManager.isAdReadyForUnit(resolveAdCode(2217, adUnitId), adUnitId)) {
                    break
                }
                queue.removeAt(0)
            }
        } else {
            // Otherwise AdLauncher chooses a loaded ad from its primary, secondary and active IDs.
            adUnitId = AdLauncher.pickLoadedAd(AdLauncher.getPrimaryAdId(), AdLauncher.getSecondaryAdId(), AdLauncher.getActiveAdId())
        }

        // The event is logged before the empty check, so it is also sent when no unit was found,
        // with an empty ID.
        trackEvent(
            100503,
            StringDecoder.decode(byteArrayOf(), ByteKeys.key) to type.toString(),
            StringDecoder.decode(byteArrayOf(), ByteKeys.key) to adUnitId
        )
        // When no ready unit exists, the method returns without calling show or showNativeAd.
        if (adUnitId.isEmpty()) return
        val unitIdRef = adUnitId
        // The DialogBinding built from the ID, container, show callback and activity becomes the
        // listener of the native ad.
        val secondaryIdRef = DialogBinding(8, unitIdRef, viewGroup, show, activity)
        ads.stats.AdManager.showNativeAd(activity, viewGroup, unitIdRef, type, resolveAdCode(2217, adUnitId), unitIndex, secondaryIndex, secondaryIdRef)
    }

    /**
     * 加载 2223 类型广告：主ID -> 备ID -> 预留ID
     * isFirst 为 true 时，前一个ID已处理则不再处理后续ID
     */
    @JvmStatic
    fun loadSplashUnits(isFirst: Boolean) {
        // All three listeners share these two tasks, together with the isLoading and failReported
        // refs created below.
        val onLoaded = InitTask(16)
        val onFail = InitTask(20)
        // adEnabledMap[2223] is read as updateAdState last stored it, because this method does not
        // refresh it. The configured ID is kept unless 2223 is switched on and the ID passes
        // isUnknownNonEmptyKey; in that case a replacement key is read from SharedPrefs.
        val primaryUnitId: String =
            if (adEnabledMap[2223] != true || !AppConfigurator.isUnknownNonEmptyKey(
                    SharedPrefs.getStringOrDefault(
                        SettingsStore.settingKey22,
                        ""
                    )
                )
            ) {
                SharedPrefs.getStringOrDefault(SettingsStore.settingKey22, "")
            } else {
                val str = StringDecoder.decode(byteArrayOf(20, 68), ByteKeys.key)
                SharedPrefs.getStringOrDefault(SettingsStore.settingKey62, str)
            }
        val use2Unit: String =
            if (adEnabledMap[2223] != true || !AppConfigurator.isUnknownNonEmptyKey(
                    SharedPrefs.getStringOrDefault(
                        SettingsStore.settingKey23,
                        ""
                    )
                )
            ) {
                SharedPrefs.getStringOrDefault(
                    SettingsStore.settingKey23,
                    ""
                )
            } else {
                SharedPrefs.getStringOrDefault(SettingsStore.settingKey61, StringDecoder.decode(byteArrayOf(), ByteKeys.key))
            }
        val use3Unit: String = if (adEnabledMap[2223] == true && AppConfigurator.isUnknownNonEmptyKey(SettingsStore.readSlotText(SettingsStore.INSTANCE))) {
            SharedPrefs.getStringOrDefault(SettingsStore.settingKey31, StringDecoder.decode(byteArrayOf(), ByteKeys.key))
        }
        else {
            SettingsStore.readSlotText(SettingsStore.INSTANCE)
        }

        // The codes are resolved once per ID, before any load starts.
        val primaryIndex = resolveAdCode(2223, primaryUnitId)
        val adIndex = resolveAdCode(2223, use2Unit)
        val adIndex2 = resolveAdCode(2223, use3Unit)
        val isLoading = Ref.BooleanRef()
        val failReported = Ref.BooleanRef()
        var skipFallback = false

        // An ID that is already in pendingSplashIds and reported ready by isAdReady is not
        // reloaded; it only sets isLoading, and onLoaded is not called, unlike in
        // loadUnitWithFallback. Otherwise the ID is removed and a reward video load starts. In
        // both cases skipFallback is set.
        if (primaryUnitId.isNotEmpty() && primaryUnitId != StringDecoder.decode(byteArrayOf(), ByteKeys.key)) {
            if (pendingSplashIds.contains(primaryUnitId) && ads.stats.AdManager.isAdReady(primaryIndex, primaryUnitId)) {
                if (!isLoading.element) {
                    isLoading.element = true
                }
            } else {
                pendingSplashIds.remove(primaryUnitId)
                ads.stats.AdManager.loadRewardVideo(primaryUnitId, primaryIndex, AdLoadCallback(primaryUnitId, isLoading, onLoaded, failReported, onFail, primaryIndex))
            }
            skipFallback = true
        }

        // A later ID is handled when no earlier ID was usable, and always when isFirst is false.
        // Example: with isFirst true and a primary set, only the primary is handled. With isFirst
        // false and all three set, all three are handled.
        if (use2Unit.isNotEmpty() && use2Unit != StringDecoder.decode(byteArrayOf(), ByteKeys.key) && (!skipFallback || !isFirst)) {
            if (pendingSplashIds.contains(use2Unit) && ads.stats.AdManager.isAdReady(adIndex, use2Unit)) {
                if (!isLoading.element) {
                    isLoading.element = true
                }
            } else {
                pendingSplashIds.remove(use2Unit)
                ads.stats.AdManager.loadRewardVideo(use2Unit, adIndex, AdLoadCallbackAlt(use2Unit, isLoading, onLoaded, failReported, onFail, adIndex))
            }
            skipFallback = true
        }

        if (use3Unit.isNotEmpty() && use3Unit != StringDecoder.decode(byteArrayOf(), ByteKeys.key) && (!skipFallback || !isFirst)) {
            if (pendingSplashIds.contains(use3Unit) && ads.stats.AdManager.isAdReady(adIndex2, use3Unit)) {
                if (!isLoading.element) {
                    isLoading.element = true
                }
                return
            }
            pendingSplashIds.remove(use3Unit)
            ads.stats.AdManager.loadRewardVideo(use3Unit, adIndex2, AdLoadCallback2(use3Unit, isLoading, onLoaded, failReported, onFail, adIndex2))
        }
    }

    /**
     * 预加载主/备广告单元，根据当前启用类型选择对应预加载策略
     */
    @JvmStatic
    fun preloadAllUnits() {
        val normalIndex = getNormalAdIndex()
        val topIndex = getTopAdIndex()
        val isTopAds = SettingsStore.readScaledCount(SettingsStore.INSTANCE)
        val mainUnitId = if (isTopAds == 2) getPrimaryUnitId2220() else getSecondaryTopUnitId()
        val backupUnitId = if (isTopAds == 2) getSecondaryUnitId2220() else getTopUnitId()
        preloadByType(isTopAds, normalIndex, topIndex, mainUnitId, backupUnitId)
    }

    /**
     * 检查主广告位是否可展示，不可展示时再检查备用广告位
     */
    @JvmStatic
    fun refreshAdState() {
        if ("absutead" != "absutead") {
            val normalIndex = getNormalAdIndex()
            val topIndex = getTopAdIndex()
            val isTopAds = SettingsStore.readScaledCount(SettingsStore.INSTANCE)
            val mainUnitId = if (isTopAds == 2) getPrimaryUnitId2220() else getSecondaryTopUnitId()
            val backupUnitId = if (isTopAds == 2) getSecondaryUnitId2220() else getTopUnitId()
            val mainAdLoaded: Boolean
            if (isTopAds == 2) {
                mainAdLoaded = ads.stats.AdManager.hasCachedAd(normalIndex, mainUnitId)
            } else {
                mainAdLoaded = ads.stats.AdManager.canShowAd(normalIndex, mainUnitId)
            }

            if (!mainAdLoaded) {
                if (isTopAds == 2) {
                    ads.stats.AdManager.hasCachedAd(topIndex, backupUnitId)
                } else {
                    ads.stats.AdManager.canShowAd(topIndex, backupUnitId)
                }
            }
        }
        val normalIndex = getNormalAdIndex()
        val topIndex = getTopAdIndex()
        val isTopAds = SettingsStore.readScaledCount(SettingsStore.INSTANCE)
        val mainUnitId = if (isTopAds == 2) getPrimaryUnitId2220() else getSecondaryTopUnitId()
        val backupUnitId = if (isTopAds == 2) getSecondaryUnitId2220() else getTopUnitId()
        val mainAdLoaded: Boolean
        if (isTopAds == 2) {
            mainAdLoaded = ads.stats.AdManager.hasCachedAd(normalIndex, mainUnitId)
        } else {
            mainAdLoaded = ads.stats.AdManager.canShowAd(normalIndex, mainUnitId)
        }

        if (!mainAdLoaded) {
            if (isTopAds == 2) {
                ads.stats.AdManager.hasCachedAd(topIndex, backupUnitId)
            } else {
                ads.stats.AdManager.canShowAd(topIndex, backupUnitId)
            }
        }
    }

    /**
     * 加载 2221 类型广告：主ID -> 备ID -> 预留ID
     */
    @JvmStatic
    fun loadInterstitialUnits(isFirst: Boolean) {
        // The three listeners created below share these tasks and the two refs.
        val onLoaded = InitTask(21)
        val onFail = InitTask(22)
        // Unlike loadSplashUnits, this method refreshes its type's switch before reading any ID.
        updateAdState(2221)
        val primaryUnitId: String
        // Each of the three IDs keeps its configured value unless 2221 is switched on and that
        // value passes isUnknownNonEmptyKey. In that case a replacement key is read.
        if (adEnabledMap[2221] != true || !AppConfigurator.isUnknownNonEmptyKey(SettingsStore.readMarkerText(SettingsStore.INSTANCE))) {
            primaryUnitId = SettingsStore.readMarkerText(SettingsStore.INSTANCE)
        } else {
            val str = StringDecoder.decode(byteArrayOf(20, 68), ByteKeys.key)
            primaryUnitId = SharedPrefs.getStringOrDefault(SettingsStore.settingKey60, str)
        }
        val secondaryUnitId: String
        if (adEnabledMap[2221] != true || !AppConfigurator.isUnknownNonEmptyKey(
                SharedPrefs.getStringOrDefault(
                    SettingsStore.settingKey02,
                    ""
                )
            )
        ) {
            secondaryUnitId = SharedPrefs.getStringOrDefault(SettingsStore.settingKey02, "")
        } else {
            val str2 = StringDecoder.decode(byteArrayOf(20, 68), ByteKeys.key)
            secondaryUnitId = SharedPrefs.getStringOrDefault(SettingsStore.settingKey63, str2)
        }
        val tertiaryUnitId: String
        if (adEnabledMap[2221] != true || !AppConfigurator.isUnknownNonEmptyKey(
                SharedPrefs.getStringOrDefault(
                    SettingsStore.settingKey21,
                    ""
                )
            )
        ) {
            tertiaryUnitId = SharedPrefs.getStringOrDefault(SettingsStore.settingKey21, "")
        } else {
            val str3 = StringDecoder.decode(byteArrayOf(20, 68), ByteKeys.key)
            tertiaryUnitId = SharedPrefs.getStringOrDefault(SettingsStore.settingKey64, str3)
        }
        val primaryIndex = resolveAdCode(2221, primaryUnitId)
        val adIndex = resolveAdCode(2221, secondaryUnitId)
        val adIndex2 = resolveAdCode(2221, tertiaryUnitId)
        val isLoading = Ref.BooleanRef()
        val failReported = Ref.BooleanRef()
        var skipFallback = false
        // The flow matches loadSplashUnits but checks readiness with interstitialQueue and
        // isAdReadyForUnit. The primary and tertiary loads use DualAdListener and the secondary
        // load uses PlacementOnceListener.
        if (primaryUnitId.isNotEmpty() && primaryUnitId != StringDecoder.decode(byteArrayOf(), ByteKeys.key)) {
            if (interstitialQueue.contains(primaryUnitId) && ads.stats.AdManager.isAdReadyForUnit(primaryIndex, primaryUnitId)) {
                if (!isLoading.element) {
                    isLoading.element = true
                }
            } else {
                interstitialQueue.remove(primaryUnitId)
                ads.stats.AdManager.loadRewardedInterstitialAd(primaryUnitId, primaryIndex, DualAdListener(primaryUnitId, isLoading, onLoaded, failReported, onFail, primaryIndex))
            }
            skipFallback = true
        }
        // The gate is the same as in loadSplashUnits: with isFirst true, the secondary is tried
        // only when the primary slot was empty or "-1"-like.
        if (secondaryUnitId.isNotEmpty() && secondaryUnitId != StringDecoder.decode(byteArrayOf(), ByteKeys.key) && (!skipFallback || !isFirst)) {
            if (interstitialQueue.contains(secondaryUnitId) && ads.stats.AdManager.isAdReadyForUnit(adIndex, secondaryUnitId)) {
                if (!isLoading.element) {
                    isLoading.element = true
                }
            } else {
                interstitialQueue.remove(secondaryUnitId)
                ads.stats.AdManager.loadRewardedInterstitialAd(secondaryUnitId, adIndex, PlacementOnceListener(secondaryUnitId, isLoading, onLoaded, failReported, onFail, adIndex))
            }
            skipFallback = true
        }
        if (tertiaryUnitId.isNotEmpty() && tertiaryUnitId != StringDecoder.decode(byteArrayOf(), ByteKeys.key) && (!skipFallback || !isFirst)) {
            if (interstitialQueue.contains(tertiaryUnitId) && ads.stats.AdManager.isAdReadyForUnit(adIndex2, tertiaryUnitId)) {
                if (!isLoading.element) {
                    isLoading.element = true
                }
                return
            }
            interstitialQueue.remove(tertiaryUnitId)
            ads.stats.AdManager.loadRewardedInterstitialAd(tertiaryUnitId, adIndex2, DualAdListener(tertiaryUnitId, isLoading, onLoaded, failReported, onFail, adIndex2))
        }
    }

    /**
     * 加载 2216 类型广告：主ID -> 备ID -> 预留ID
     * isFirst 为 true 时使用另一组配置和队列
     */
    fun loadUnitWithFallback(isTopAds: Boolean = false, isFirst: Boolean = false, onLoaded: () -> Unit = InitTask(23), onFail: () -> Unit = InitTask(24)) {
        // The 2216 switch must be current before getPrimaryUnitId, getNormalUnitId and
        // getBackupUnitId read it.
        updateAdState(2216)
        // isFirst selects a separate ID set read directly from ConfigReader and SharedPrefs, with
        // no replacement-ID logic, and uses bannerQueue instead of normalQueue.
        val primaryUnitId = if (isFirst) ConfigReader.adTimeDelaySubTwo else getPrimaryUnitId()
        val secondaryUnitId = if (isFirst) SharedPrefs.getStringOrDefault(
            SettingsStore.settingKey03,
            ""
        ) else getNormalUnitId()
        val tertiaryUnitId = if (isFirst) {
            SharedPrefs.getStringOrDefault(SettingsStore.settingKey01, "")
        }
        else {
            getBackupUnitId()
        }

        val list = if (isFirst) {
            bannerQueue
        }
        else {
            normalQueue
        }

        val adIndex = resolveAdCode(2216, primaryUnitId)
        val adIndex2 = resolveAdCode(2216, secondaryUnitId)
        val adIndex3 = resolveAdCode(2216, tertiaryUnitId)
        val isLoading = Ref.BooleanRef()
        // failCount starts at 3, one for each slot, and the same ref goes to every
        // GroupLoadListener of this call.
        val failCount = Ref.IntRef()
        failCount.element = 3
        var skipFallback = false

        // A listed ID that canShowAd accepts is not reloaded. The first such ID sets isLoading and
        // calls onLoaded, and later ready IDs skip onLoaded because isLoading is already true.
        if (primaryUnitId.isNotEmpty() && primaryUnitId != "-1") {
            if (list.contains(primaryUnitId) && ads.stats.AdManager.canShowAd(adIndex, primaryUnitId)) {
                if (!isLoading.element) {
                    isLoading.element = true
                    onLoaded()
                }
            } else {
                // Before reloading, the ID is removed from the group list and every pendingLoads
                // entry that matches it is removed as well.
                list.remove(primaryUnitId)
                pendingLoads.removeIf(PredicateAdapter(PreferenceCallback(primaryUnitId, 2), 1))
                ads.stats.AdManager.loadInterstitialAd(primaryUnitId, adIndex, GroupLoadListener(list, primaryUnitId, isFirst, isLoading, onLoaded, failCount, onFail, adIndex))
            }
            skipFallback = true
        }
        // isTopAds, not isFirst, decides whether later IDs are tried, and true stops after the
        // first set ID. Example: with isTopAds true and an empty primary, the secondary loads and
        // the tertiary is skipped.
        if (secondaryUnitId.isNotEmpty() && secondaryUnitId != "-1" && (!skipFallback || !isTopAds)) {
            if (list.contains(secondaryUnitId) && ads.stats.AdManager.canShowAd(adIndex2, secondaryUnitId)) {
                if (!isLoading.element) {
                    isLoading.element = true
                    onLoaded()
                }
            } else {
                list.remove(secondaryUnitId)
                pendingLoads.removeIf(PredicateAdapter(PreferenceCallback(secondaryUnitId, 3), 2))
                ads.stats.AdManager.loadInterstitialAd(secondaryUnitId, adIndex2, GroupLoadListener(list, secondaryUnitId, isFirst, isLoading, onLoaded, failCount, onFail, adIndex2))
            }
            skipFallback = true
        }
        if (tertiaryUnitId.isNotEmpty() && tertiaryUnitId != "-1" && (!skipFallback || !isTopAds)) {
            if (list.contains(tertiaryUnitId) && ads.stats.AdManager.canShowAd(adIndex3, tertiaryUnitId)) {
                if (!isLoading.element) {
                    isLoading.element = true
                    onLoaded()
                }
                return
            }
            list.remove(tertiaryUnitId)
            pendingLoads.removeIf(PredicateAdapter(PreferenceCallback(tertiaryUnitId, 4), 3))
            ads.stats.AdManager.loadInterstitialAd(tertiaryUnitId, adIndex3, GroupLoadListener(list, tertiaryUnitId, isFirst, isLoading, onLoaded, failCount, onFail, adIndex3))
        }
    }

    /**
     * 在两个广告位中选择一个展示：
     * - splashType == 2 时展示到容器中
     * - 否则以全屏方式展示
     * 队列头部记录的ID会在另一个ID可用时被跳过
     */
    @JvmStatic
    fun showAdInLayout(activity: GriexiblActivity, adType: Int, adContainer: FrameLayout?, splashType: Int, platform: Int, unitId: String, platform2: Int, unitId2: String, callback: AdCallbackHandler?) {
        if ("favouitim" != "favouitim") {
            showAdInLayout(activity, adType, adContainer, splashType, platform, unitId, platform2, unitId2, callback)
        }
        // A finishing or destroyed activity, or one whose fragment state is saved, fails at once
        // with "-999", and nothing is taken from either queue.
        if (activity.isFinishing || activity.isDestroyed) {
            callback?.onAdShowFail("-999", "no activity")
            return
        }
        if (activity.supportFragmentManager.isStateSaved) {
            callback?.onAdShowFail("-999", "no isStateSaved")
            return
        }
        trackEvent(100503, "type" to adType.toString())
        var tertiaryAdId = ""
        // With splashType 2, the method uses topAdQueue and hasCachedAd and shows into
        // adContainer. Any other value uses reserveQueue and canShowAd and shows a full-screen
        // interstitial.
        if (splashType == 2) {
            if (topAdQueue.isNotEmpty()) {
                // The head is removed on every call that gets this far, even when no ad is shown
                // afterwards.
                tertiaryAdId = topAdQueue.removeAt(0)
            }
            val showCurrent = ads.stats.AdManager.hasCachedAd(platform, unitId)
            val showNext = ads.stats.AdManager.hasCachedAd(platform2, unitId2)
            // The dequeued ID decides which of two available units goes first. Example: when both
            // are cached and the head equals unitId2, useCurrent is false and useNext is true, so
            // unitId2 is shown. When the head equals unitId or is empty, unitId is shown.
            val useCurrent = showCurrent && (tertiaryAdId != unitId2 || tertiaryAdId.isEmpty() || !showNext)
            // This is reached only when useCurrent is false. It is true when unitId2 is available,
            // except when the head equals unitId and unitId is also cached.
            val useNext = !(!showNext || tertiaryAdId == unitId && tertiaryAdId.isNotEmpty() && showCurrent)

            if (useCurrent) {
                ads.stats.AdManager.showSplashAd(activity, adContainer, unitId, adType, platform, callback)
            } else if (useNext) {
                ads.stats.AdManager.showSplashAd(activity, adContainer, unitId2, adType, platform2, callback)
            } else {
                callback?.onAdShowFail("-999", "no top ad")
            }
        } else {
            if (reserveQueue.isNotEmpty()) {
                tertiaryAdId = reserveQueue.removeAt(0)
            }
            // This branch uses the same selection rule as the splashType 2 branch, but checks
            // availability with canShowAd instead of hasCachedAd.
            val showCurrent = ads.stats.AdManager.canShowAd(platform, unitId)
            val showNext = ads.stats.AdManager.canShowAd(platform2, unitId2)
            val useCurrent = showCurrent && (tertiaryAdId != unitId2 || tertiaryAdId.isEmpty() || !showNext)
            val useNext = !(!showNext || tertiaryAdId == unitId && tertiaryAdId.isNotEmpty() && showCurrent)

            if (useCurrent) {
                ads.stats.AdManager.showInterstitialAd(activity, unitId, adType, platform, callback)
            } else if (useNext) {
                ads.stats.AdManager.showInterstitialAd(activity, unitId2, adType, platform2, callback)
            } else {
                callback?.onAdShowFail("-999", "no top ad")
            }
        }
    }

    /**
     * 该广告类型是否已切换且其ID有效
     */
    @JvmStatic
    fun isUnitEnabled(adType: Int, unitId: String?): Boolean {
        // This applies the same switch-and-valid-ID test that the getters use, with a null ID
        // treated as an empty string.
        if (adEnabledMap[adType] == true && AppConfigurator.isUnknownNonEmptyKey(unitId ?: "")) {
            return true
        }
        return false
    }

    @JvmStatic
    fun getBackupUnitId(): String {
        val unitId: String
        // This is the third 2216 ID. It switches to readHeaderText only when 2216 is switched on
        // and readTextNote passes isUnknownNonEmptyKey.
        if (adEnabledMap[2216] == true && AppConfigurator.isUnknownNonEmptyKey(SettingsStore.readTextNote())) {
            unitId = SettingsStore.readHeaderText()
        } else {
            unitId = SettingsStore.readTextNote()
        }
        return unitId
    }

    /**
     * 根据开关、当日记录和各项次数上限更新该广告类型的切换状态，
     * 达到上限时上报事件
     */
    @JvmStatic
    fun updateAdState(adType: Int) {
        val store = SettingsStore.INSTANCE
        val adMode = SettingsStore.readAdMode()
        // The starting value comes from EventTracker.isRecent for the type. The limit checks below
        // can only raise it to true.
        var strategy1Enabled = EventTracker.isRecent(adType.toString())
        val dayRecords = DayRecords.INSTANCE
        HashUtils.checkInput(byteArrayOf(), InputKeys.key, "", "", "input")
        val already = SharedPrefs.getInt("", 0) == 2

        // This first branch can force the switch on and return before the day key or any limit is
        // checked.
        if (already || dayRecords.contains(adMode.toString())) {
            HashUtils.checkInput(byteArrayOf(), InputKeys.key, "", "", "input")
            if (SharedPrefs.getInt("", 0) == 1) {
                strategy1Enabled = true
                adEnabledMap[adType] = strategy1Enabled
                return
            }
        }

        // The key joins settingKey80, the type code and DayRecords.dayKey(DAILY). A stored 1 under
        // it skips every limit check and turns the switch on.
        val dayKey = SettingsStore.settingKey80 + adType + DayRecords.dayKey(DayRecords.DAILY)
        if (SharedPrefs.getInt(dayKey, 0) != 1) {
            // Event 40504 is sent when the switch was on but isRecent is now false, so the switch
            // is about to go off unless a limit below turns it on again.
            if (adEnabledMap[adType] == true && !strategy1Enabled) {
                trackEvent(
                    40504,
                    "change_type" to "2",
                    "ad_type" to adType.toString(),
                    "time" to SettingsStore.readEnableTime(adType.toString()).toString()
                )
            }
            val dailyLimitKey = SettingsStore.settingKey81
            // A stored limit of 0 or less disables this check. Example: with a limit of 5 and a
            // daily count of 5, the comparison 5 >= 5 turns the switch on, marks the limit and
            // returns.
            if (SharedPrefs.getInt(dailyLimitKey + adType, 0) > 0) {
                val dailyCount = SettingsStore.readDailyCount(adType)
                if (dailyCount >= SharedPrefs.getInt(dailyLimitKey + adType, 0)) {
                    trackEvent(40503, "change_type" to "6", "ad_type" to adType.toString())
                    SettingsStore.markLimitReached(store, adType)
                    strategy1Enabled = true
                    adEnabledMap[adType] = strategy1Enabled
                    return
                }
            }
            // The show limit is checked first, and the click and load limits are checked only when
            // the show limit has not been reached. When a show limit is hit, the code falls
            // through to the final assignment instead of returning.
            if (SettingsStore.readShowLimit(store, adType) > 0 && SettingsStore.readShowCount(adType) >= SettingsStore.readShowLimit(store, adType)) {
                trackEvent(40503, "change_type" to "7", "ad_type" to adType.toString())
                SettingsStore.markLimitReached(store, adType)
                strategy1Enabled = true
            } else {
                val clickLimitKey = SettingsStore.settingKey82
                if (SharedPrefs.getInt(clickLimitKey + adType, 0) > 0) {
                    val clickCount = SettingsStore.readClickCount(store, adType)
                    if (clickCount >= SharedPrefs.getInt(clickLimitKey + adType, 0)) {
                        trackEvent(40503, "change_type" to "4", "ad_type" to adType.toString())
                        SettingsStore.markLimitReached(store, adType)
                        strategy1Enabled = true
                        adEnabledMap[adType] = strategy1Enabled
                        return
                    }
                }
                val loadLimitKey = SettingsStore.settingKey83
                // Once this load limit is reached, the switch is set to true, but the method keeps
                // going to the final store instead of returning, just as in the show-limit branch.
                if (SharedPrefs.getInt(loadLimitKey + adType, 0) > 0) {
                    val loadCount = SettingsStore.readLoadCount(store, adType)
                    if (loadCount >= SharedPrefs.getInt(loadLimitKey + adType, 0)) {
                        trackEvent(40503, "change_type" to "5", "ad_type" to adType.toString())
                        SettingsStore.markLimitReached(store, adType)
                        strategy1Enabled = true
                    }
                }
            }
        } else {
            strategy1Enabled = true
        }

        // Every path that does not return early stores the computed value here, so the map always
        // holds the latest decision for this type.
        adEnabledMap[adType] = strategy1Enabled
    }

    /**
     * 显示插屏广告入口
     */
    @JvmStatic
    fun showInterstitial(activity: Activity, adType: Int, onShown: (Boolean) -> Unit) {
        // isFirst is passed as true, so showAdWithPriority does not log event 100503 itself.
        // InitTask(18) and InitTask(19) serve as showLoading and closeLoading.
        showAdWithPriority(activity, adType, true, InitTask(18), InitTask(19), onShown)
    }

    /**
     * 上报 2220 类型的三个广告位ID及其广告代码
     */
    @JvmStatic
    fun reportUnitIds() {
        // The three IDs are read directly, without the replacement logic of the 2220 getters. Only
        // the codes depend on the 2220 switch, and in initAds that switch was refreshed by
        // preloadAllUnits just before this call.
        val store = SettingsStore.INSTANCE
        val primaryUnit = SharedPrefs.getStringOrDefault(SettingsStore.settingKey04, "")
        val secondaryUnit = SettingsStore.readBannerSecondary(store)
        val tertiaryUnit = SettingsStore.readBadgeTertiary(store)

        UnitReporter.report(
            primaryUnit,
            resolveAdCode(2220, primaryUnit),
            resolveAdCode(2220, secondaryUnit),
            resolveAdCode(2220, tertiaryUnit),
            secondaryUnit,
            tertiaryUnit
        )
    }

    /** [resolveAdCode] under the name the language screen's ad slot calls (ad.display.SwitchAction). */
    @JvmStatic
    fun placementFor(unitCount: Int, unitId: String): Int = resolveAdCode(unitCount, unitId)

    /**
     * 广告模式为3215且该类型未切换或ID无效时返回3215，否则返回6430
     */
    @JvmStatic
    fun resolveAdCode(unitCount: Int, unitId: String): Int {
        // Only ad mode 3215 can produce 3215, and every call here passes an ad type code as the
        // first argument. Example: in mode 3215 with adEnabledMap[2216] true and a passing ID, the
        // result is 6430; with the flag false, it is 3215. Any other mode always gives 6430.
        if (SettingsStore.readAdMode() == 3215 &&
            (adEnabledMap[unitCount] != true || !AppConfigurator.isUnknownNonEmptyKey(unitId))) {
            return 3215
        }
        return 6430
    }

    @JvmStatic
    fun getPrimaryUnitId(): String {
        // This is the first 2216 ID. It switches to readBadgeMain only when 2216 is switched on
        // and readStoredCount passes isUnknownNonEmptyKey.
        val unitTemplate = if (adEnabledMap[2216] == true &&
            AppConfigurator.isUnknownNonEmptyKey(SettingsStore.readStoredCount())) {
            SettingsStore.readBadgeMain(SettingsStore.INSTANCE)
        } else {
            SettingsStore.readStoredCount()
        }
        return unitTemplate
    }

    @JvmStatic
    fun getSecondaryTopUnitId(): String {
        val unitId: String
        // This is the main ID of the 2216 pair used by preloadAllUnits and getNormalAdIndex. It
        // switches to readNoteText under the usual condition.
        if (adEnabledMap[2216] == true && AppConfigurator.isUnknownNonEmptyKey(SettingsStore.readTopText(SettingsStore.INSTANCE))) {
            unitId = SettingsStore.readNoteText(SettingsStore.INSTANCE)
        } else {
            unitId = SettingsStore.readTopText(SettingsStore.INSTANCE)
        }
        return unitId
    }

    /**
     * 按出价从高到低排序可用广告单元后展示；
     * 任一单元出价为0时清空排序结果
     */
    fun prepareAndShow(activity: Activity,
                       adType: Int,
                       showLoading: Function0<Unit>,
                       closeLoading: Function0<Unit>,
                       complete: Function1<Boolean, Unit>) {
        // A finishing or destroyed activity completes with false, and no event is logged.
        if (activity.isFinishing || activity.isDestroyed) {
            complete(false)
        } else {
            // An activity that is not a FragmentActivity always passes this state check.
            if ((activity !is FragmentActivity || !activity.supportFragmentManager.isStateSaved)) {
                trackEvent(100503, "type" to adType.toString())

                updateAdState(2216)
                val list = ArrayList<ScaledKey>()
                val primaryUnitId = getPrimaryUnitId()
                val adIndex = resolveAdCode(2216, primaryUnitId)
                // The prices are read in the order primary, normal, backup. A price of exactly 0
                // at any step clears sortedUnits and stops reading the rest, a positive price adds
                // a ScaledKey, and a negative price is skipped without clearing. Example: 1.5, -1,
                // 0.8 keeps primary and backup; 1.5 then 0 clears sortedUnits, and the backup
                // price is never read.
                val primaryBidPrice = ads.stats.AdManager.getBidPrice(adIndex, primaryUnitId)
                if (primaryBidPrice == 0.0f) {
                    sortedUnits.clear()
                }
                else {
                    if (primaryBidPrice > 0.0f) {
                        val unit = ScaledKey(primaryUnitId, primaryBidPrice)
                        list.add(unit)
                    }

                    val secondaryUnitId = getNormalUnitId()
                    val secondaryBidPrice = ads.stats.AdManager.getBidPrice(resolveAdCode(2216, secondaryUnitId), secondaryUnitId)
                    if (secondaryBidPrice == 0.0f) {
                        sortedUnits.clear()
                    } else {
                        if (secondaryBidPrice > 0.0f) {
                            val unit = ScaledKey(secondaryUnitId, secondaryBidPrice)
                            list.add(unit)
                        }

                        val tertiaryUnitId = getBackupUnitId()
                        val tertiaryBidPrice = ads.stats.AdManager.getBidPrice(resolveAdCode(2216, tertiaryUnitId), tertiaryUnitId)
                        if (tertiaryBidPrice == 0.0f) {
                            sortedUnits.clear()
                        } else {
                            if (tertiaryBidPrice > 0.0f) {
                                val unit = ScaledKey(tertiaryUnitId, tertiaryBidPrice)
                                list.add(unit)
                            }

                            // sortedUnits is replaced by the list sorted with BidPriceComparator
                            // only when none of the three prices was 0.
                            sortedUnits = ArrayList(list.sortedWith(BidPriceComparator()))
                        }
                    }
                }
                sortedUnits.isEmpty()

                // isFirst is passed as true because event 100503 was already logged above, so it
                // is not sent twice.
                showAdWithPriority(activity, adType, true, showLoading, closeLoading, complete)

            } else {
                complete(false)
            }
        }
    }

    /**
     * 按优先级顺序展示广告
     * - 从上次记录的ID开始轮询主/备/预留，展示第一个可展示的广告
     * - 否则弹出loading并后台补充加载
     */
    fun showAdWithPriority(activity: Activity,
                           adType: Int,
                           isFirst: Boolean,
                           showLoading: Function0<Unit>,
                           closeLoading: Function0<Unit>,
                           complete: Function1<Boolean, Unit>) {
        // An activity that is finishing, destroyed, or has its fragment state saved completes with
        // false before any state is refreshed.
        if (activity.isFinishing || activity.isDestroyed || (activity is FragmentActivity && activity.supportFragmentManager.isStateSaved)) {
            complete(false)
        } else {
            updateAdState(2216)

            if (!isFirst) {
                trackEvent(100503, "type" to adType.toString())
            }

            // The JSON snapshot of pendingLoads is taken before the loads below can change it.
            trackEvent(41103, "" to Gson().toJson(pendingLoads))

            // The head of normalQueue names the slot where the rotation starts. When the queue is
            // empty, "-1" is used, and then the fixed order applies unless an ID equals "-1".
            val pendingAdId = if (normalQueue.isNotEmpty()) normalQueue[0] else "-1"
            val primaryUnitId = getPrimaryUnitId()
            val normalUnitId = getNormalUnitId()
            val backupUnitId = getBackupUnitId()

            val primaryAdCode = resolveAdCode(2216, primaryUnitId)
            val normalAdCode = resolveAdCode(2216, normalUnitId)
            val backupAdCode = resolveAdCode(2216, backupUnitId)

            val primaryAdLoaded = ads.stats.AdManager.canShowAd(primaryAdCode, primaryUnitId)
            val normalAdLoaded = ads.stats.AdManager.canShowAd(normalAdCode, normalUnitId)
            val backupAdLoaded = ads.stats.AdManager.canShowAd(backupAdCode, backupUnitId)

            // Each lambda only returns an availability value computed above, so each unit is
            // queried once per call.
            val adList = listOf(
                Pair(primaryUnitId, { primaryAdLoaded }),
                Pair(normalUnitId, { normalAdLoaded }),
                Pair(backupUnitId, { backupAdLoaded })
            )

            // When two slots share an ID, indexOfFirst takes the earlier slot.
            val primaryAdIndex = adList.indexOfFirst { it.first == pendingAdId }
            val showPrimary: Boolean
            val showNormal: Boolean
            val showBackup: Boolean
            // The search starts at the recorded slot and wraps around. Example: when the head
            // equals normalUnitId, the order is 1, 2, 0, so a loaded backup wins over a loaded
            // primary. When nothing is loaded, the result is null and all three flags are false.
            if (primaryAdIndex >= 0) {
                // 从记录的位置开始循环查找第一个可展示的广告
                val result = adList.indices
                    .map { (it + primaryAdIndex) % adList.size }
                    .firstOrNull { adList[it].second() }

                showPrimary = result == 0
                showNormal = result == 1
                showBackup = result == 2
            } else {
                // Without a recorded slot, the fixed order applies: primary, then normal, then
                // backup.
                showPrimary = primaryAdLoaded
                showNormal = !primaryAdLoaded && normalAdLoaded
                showBackup = !primaryAdLoaded && !normalAdLoaded && backupAdLoaded
            }

            if (showPrimary) {
                // The unit is marked as used before it is shown. The last callback argument, 0, 1
                // or 2, is the slot position.
                AppConfigurator.markUnitUsed(primaryUnitId)
                ads.stats.AdManager.showInterstitialAd(activity, primaryUnitId, adType, primaryAdCode, InterstitialShowCallback(primaryUnitId, primaryAdCode, activity, complete, 0))
                return
            }
            if (showNormal) {
                AppConfigurator.markUnitUsed(normalUnitId)
                ads.stats.AdManager.showInterstitialAd(activity, normalUnitId, adType, normalAdCode, InterstitialShowCallback(normalUnitId, normalAdCode, activity, complete, 1))
                return
            }
            if (showBackup) {
                AppConfigurator.markUnitUsed(backupUnitId)
                ads.stats.AdManager.showInterstitialAd(activity, backupUnitId, adType, backupAdCode, InterstitialShowCallback(backupUnitId, backupAdCode, activity, complete, 2))
                return
            }

            // 所有广告都不可用，显示Loading并加载
            if (canShowLoading) {
                try {
                    showLoading()
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
            canShowLoading = false

            // This starts a load of the normal 2216 group with isTopAds and isFirst at their false
            // defaults, so all three IDs are tried. The loaded and fail actions both carry
            // closeLoading, activity, adType and complete.
            loadUnitWithFallback(
                onLoaded = ShowOnLoadedAction(closeLoading, activity, adType, complete),
                onFail = DeferredAction(closeLoading, activity, adType, complete)
            )

            // Any background task that is still active is cancelled before loadJob is replaced by
            // the new ShowAfterLoadTask coroutine on Dispatchers.IO.
            if (loadJob?.isActive == true) {
                loadJob?.cancel()
            }

            // 在IO线程启动后台任务
            loadJob = CoroutineScope(Dispatchers.IO).launch(block = ShowAfterLoadTask(closeLoading, activity, adType, complete))
        }
    }

    /**
     * The numeric event ID is sent as a string, together with the current wall-clock time in
     * milliseconds and the pairs unchanged.
     */
    private fun trackEvent(eventId: Int, vararg pairs: Pair<String, String>) {
        AnalyticsLogger.logEvent(eventId.toString(), System.currentTimeMillis(), *pairs)
    }
}
