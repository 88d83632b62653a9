/*
 * Routes each ad request to a platform by its integer code: Google Mobile Ads holder lists,
 * ThinkUp holder lists, or AdHelper. Per-unit holders are looked up by unit id and created and
 * appended when missing, so later load, readiness, price and show calls for the same id reuse one
 * instance. Loads that arrive before a platform reports initialized are stored as Tokens tagged
 * with a request kind (2216, 2217, 2220, 2221, 2223, 2437) and later dispatched back through the
 * matching load method by loadPendingAds. Show methods report failure through onAdShowFail rather
 * than throwing, and unknown platform codes fall through to false, 0f or no action.
 */
package ads.stats

import strings.StringDecoder
import keys.ByteKeys
import app.ads.AdLoadListener
import listeners.AdEventListener
import app.ads5.InitTask as CompleteCallback
import data.model.Token
import app.common.AppHolder as AppGlobals
import analytics2.AnalyticsLogger
import app.ads2.GoogleAdsManager
import app.ads2.AppOpenAdHolder
import app.ads2.InterstitialSlot
import app.ads2.RewardedAdCache
import app.ads2.RewardedAdCache.Companion.load
import app.ads2.InterstitialSlot.Companion.load
import app.ads2.RewardedAdManager
import app.ads2.NativeAdLoader
import app.ads2.AdShowCallback
import app.ads.helper.AdHelper
import app.ads.AdCallbackHandler
import app.common.NativeEventHandler
import app.dispatch4.CallbackDispatcher
import ads.banner.InterstitialManager as ThinkUpManager
import ads.banner.InterstitialPreloader
import ads.banner.NativeAdLoader as ThinkUpNativeAdLoader
import ads.banner.RewardVideoPreloader
import ads.banner.SplashAdLoader
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.GriexiblActivity
import com.thinkup.core.api.TUShowConfig
import com.thinkup.nativead.api.TUNativeAdView
import com.thinkup.nativead.api.TUNativePrepareExInfo
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Routes ad requests to the platform selected by the platform code:
 * 3215 uses Google Mobile Ads, 6430 uses ThinkUp, 12860 only queues loads.
 * Requests made before a platform is ready are kept in [pendingAds] and
 * replayed by [loadPendingAds].
 */
object AdManager {

    /** How many times a failed load is retried. */
    var retryLimit = 1
    /**
     * Queued requests waiting for a platform to initialize; addPendingAd keeps at most one token
     * per unit id, whatever its platform or request kind.
     */
    val pendingAds = ArrayList<Token>()
    var enabled = true

    /**
     * Google and ThinkUp load at once when their manager is initialized and otherwise queue a
     * kind-2221 token; 12860 hands the request straight to AdHelper with no queueing, and any
     * other code does nothing.
     */
    fun loadRewardVideo(unitId: String, adType: Int, listener: AdLoadListener?) {
        when (adType) {
            3215 -> {
                val application = AppGlobals.application
                // Runs before the initialized check and does not return, so when Google init was
                // never started and it is not initialized, the same request lands both in
                // GoogleAdsManager's own queue and in pendingAds below.
                if (!GoogleAdsManager.initCalled) {
                    GoogleAdsManager.addPendingAd(Token(3215, unitId, 2221, listener))
                }
                if (GoogleAdsManager.initialized) {
                    val holders = GoogleAdsManager.rewardedAdCaches
                    // Find-or-create keyed on adUnitId; the new cache is appended so isAdReady
                    // later queries this same instance.
                    val h = holders.find { it.adUnitId == unitId } ?: run {
                        val h = RewardedAdCache(unitId)
                        holders.add(h)
                        h
                    }
                    // Reset before every explicit load so the holder starts each request from the
                    // same state.
                    h.sourceId = 0
                    // The return keeps a request that was served from also being queued below.
                    h.load(application, listener)
                    return
                }
                addPendingAd(Token(3215, unitId, 2221, listener))
            }

            6430 -> {
                val application = AppGlobals.application
                if (ThinkUpManager.initialized) {
                    val holders = ThinkUpManager.rewardHolders
                    val h = holders.find { it.placementId == unitId } ?: run {
                        val h = RewardVideoPreloader(unitId)
                        holders.add(h)
                        h
                    }
                    // Clears the failure count so a fresh request is not cut short by failures
                    // left from an earlier one.
                    h.failureCount = 0
                    h.load(application, listener)
                    return
                }
                addPendingAd(Token(6430, unitId, 2221, listener))
            }

            // No initialized check and no queue for this code; the listener is passed through to
            // AdHelper unchanged.
            12860 -> AdHelper.loadRewardVideo(AppGlobals.application, unitId, listener)
        }
    }

    /**
     * Only the Google code is handled; for any other code the call returns without touching the
     * listener.
     */
    fun loadRewardedInterstitialAd(unitId: String, adType: Int, listener: AdLoadListener?) {
        if (adType == 3215) {
            val application = AppGlobals.application
            if (!GoogleAdsManager.initCalled) {
                GoogleAdsManager.addPendingAd(Token(3215, unitId, 2223, listener))
            }
            if (GoogleAdsManager.initialized) {
                val holders = GoogleAdsManager.rewardedAdManagers
                val h = holders.find { it.adUnitId == unitId } ?: run {
                    val h = RewardedAdManager(unitId)
                    holders.add(h)
                    h
                }
                // Retry counter reset so this request gets its full retry budget.
                h.retryCount = 0
                RewardedAdManager.loadAd(h, application, listener)
                return
            }
            addPendingAd(Token(3215, unitId, 2223, listener))
        }
    }

    /**
     * Rewarded-video readiness only. A lookup for an unknown unit creates an empty holder and
     * appends it, so the answer is false but the unit is registered from then on.
     */
    fun isAdReady(adType: Int, unitId: String): Boolean {
        when (adType) {
            3215 -> {
                if (GoogleAdsManager.initialized) {
                    val holders = GoogleAdsManager.rewardedAdCaches
                    val h = holders.find { it.adUnitId == unitId } ?: run {
                        val h = RewardedAdCache(unitId)
                        holders.add(h)
                        h
                    }
                    return h.isLoaded
                }
            }
            6430 -> {
                // The list is read before the initialized check; when ThinkUp is not initialized
                // it goes unused and the method ends with false.
                val holders = ThinkUpManager.rewardHolders
                if (ThinkUpManager.initialized) {
                    val h = holders.find { it.placementId == unitId } ?: run {
                        val h = RewardVideoPreloader(unitId)
                        holders.add(h)
                        h
                    }
                    return h.isReady()
                }
            }
        }
        return false
    }

    /**
     * Returns 0f for non-Google codes, -1f when Google is not initialized or has no ready
     * interstitial for the unit, and otherwise the holder's eCpm, so callers can tell "other
     * platform" apart from "nothing loaded".
     */
    fun getBidPrice(adType: Int, unitId: String): Float {
        if (adType != 3215) {
            return 0f
        }
        val holders = GoogleAdsManager.interstitialHolders
        return if (GoogleAdsManager.initialized && GoogleAdsManager.isInterstitialReady(unitId)) {
            // The holder normally exists already because isInterstitialReady succeeded, but it is
            // still found-or-created by the same rule as elsewhere.
            val h = holders.find { it.adUnitId == unitId } ?: run {
                val h = InterstitialSlot(adUnitId = unitId)
                holders.add(h)
                h
            }
            // fails if the config has not been set yet
            AppGlobals.sConfig
            var price = h.eCpm
            if (price == 0f) {
                price = h.paidValue * 0f
            }
            price
        } else {
            -1f
        }
    }

    /**
     * Checks whether an app-open (Google) or splash (ThinkUp) ad is cached for the unit; every
     * other case returns false.
     */
    fun hasCachedAd(adType: Int, unitId: String): Boolean {
        when (adType) {
            3215 -> return GoogleAdsManager.isAppOpenReady(unitId)
            6430 -> {
                val s = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val equals = s == StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val holders = ThinkUpManager.splashHolders
                if (!equals) {
                    if (ThinkUpManager.initialized) {
                        val h = holders.find { it.placementId == unitId } ?: run {
                            val h = SplashAdLoader(unitId)
                            holders.add(h)
                            h
                        }
                        h.isReady()
                    }
                }
                // ThinkUp answer: the splash holder's own readiness, with a missing holder created
                // first and therefore reported as not ready.
                if (ThinkUpManager.initialized) {
                    val h = holders.find { it.placementId == unitId } ?: run {
                        val h = SplashAdLoader(unitId)
                        holders.add(h)
                        h
                    }
                    return h.isReady()
                }
            }
        }
        return false
    }

    /**
     * With preload true the listener is replaced by null, so the load runs with no callbacks;
     * loadPendingAds always passes true for kind 2437, so a listener stored in such a token is
     * never called.
     */
    fun loadAdWithContext(context: ContextWrapper, unitId: String, preload: Boolean, adType: Int, listener: AdLoadListener?) {
        when (adType) {
            3215 -> GoogleAdsManager.loadAdWithContext(context, unitId, if (preload) null else listener)
            6430 -> ThinkUpManager.preloadAd(context, unitId, if (preload) null else listener)
            12860 -> AdHelper.preload(context, unitId, if (preload) null else listener)
        }
    }

    /**
     * The Google branch goes straight to GoogleAdsManager without an initialized check here,
     * ThinkUp loads or queues a kind-2220 token, and 12860 is always queued.
     */
    fun loadAppOpenAd(unitId: String, adType: Int, listener: AdLoadListener?) {
        when (adType) {
            3215 -> GoogleAdsManager.loadAppOpenAd(AppGlobals.application, unitId, listener)
            6430 -> {
                val application = AppGlobals.application
                val holders = ThinkUpManager.splashHolders
                if (ThinkUpManager.initialized) {
                    val h = holders.find { it.placementId == unitId } ?: run {
                        val h = SplashAdLoader(unitId)
                        holders.add(h)
                        h
                    }
                    // Failure count cleared so a repeated splash load starts counting from zero.
                    h.failureCount = 0
                    h.loadSplash(application, listener)
                    return
                }
                addPendingAd(Token(6430, unitId, 2220, listener))
            }
            // A replayed 12860 token comes back to this same branch; its unit id is still in
            // pendingAds at that moment, so addPendingAd skips it and the clear in loadPendingAds
            // then removes it.
            12860 -> addPendingAd(Token(12860, unitId, 2220, listener))
        }
    }

    /** [showNativeAd] under the name the language screen's ad slot calls (ad.display.SwitchAction). */
    fun load(
        activity: Activity,
        viewGroup: ViewGroup,
        unitId: String,
        evtCode: Int,
        adType: Int,
        adLayoutId: Int,
        layoutId: Int,
        listener: AdEventListener
    ) = showNativeAd(activity, viewGroup, unitId, evtCode, adType, adLayoutId, layoutId, listener)

    /**
     * Returns with no callback at all when the activity is finishing or destroyed; every other
     * path either renders into viewGroup or calls onAdShowFail.
     */
    fun showNativeAd(
        activity: Activity,
        viewGroup: ViewGroup,
        unitId: String,
        evtCode: Int,
        adType: Int,
        adLayoutId: Int,
        layoutId: Int,
        listener: AdEventListener
    ) {
        if (activity.isFinishing || activity.isDestroyed) return
        when (adType) {
            12860 -> listener.onAdShowFail(
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            )

            // ThinkUp path: needs an initialized manager and a ready holder; if either is missing
            // the listener gets onAdShowFail.
            6430 -> {
                val holders = ThinkUpManager.nativeHolders
                if (ThinkUpManager.initialized) {
                    val h = holders.find { it.placementId == unitId } ?: run {
                        val h = ThinkUpNativeAdLoader(unitId)
                        holders.add(h)
                        h
                    }
                    if (!activity.isFinishing && !activity.isDestroyed && h.isReady()) {
                        try {
                            // Listener and mode are stored on the holder before rendering so the
                            // holder's own callbacks during display report to this caller with
                            // this evtCode.
                            h.adListener = listener
                            h.mode = evtCode
                            TUNativeAdView(activity)
                            val nativeAd = h.nativeAd?.getNativeAd(TUShowConfig.Builder().build())
                            // Revenue and event listeners are attached before the view is rendered
                            // so no early event goes unreported.
                            nativeAd?.setAdRevenueListener(CallbackDispatcher(10))
                            nativeAd?.setNativeEventListener(NativeEventHandler(h, 12))
                            // The container is made visible before any content is added; if a
                            // later step throws, it stays visible and possibly empty.
                            viewGroup.visibility = View.VISIBLE

                            val adView = TUNativeAdView(activity)
                            val prepareInfo = TUNativePrepareExInfo()
                            // Express ads draw their own content, so the container is rendered
                            // with no self-rendered view and errors from rendering are swallowed;
                            // the container still receives adView.
                            if (nativeAd?.isNativeExpress == true) {
                                runCatching {
                                    nativeAd.renderAdContainer(adView, null)
                                }
                                // Existing children are removed first so the container holds only
                                // this one ad view.
                                viewGroup.removeAllViews()
                                viewGroup.addView(adView)
                                return
                            }
                            // self-rendered ad: inflate the layout and bind the material to it
                            val selfRenderView = View.inflate(adView.context, layoutId, null)
                            // adView is cleared before the inflated layout goes in, so it holds
                            // exactly one child.
                            adView.removeAllViews()
                            adView.addView(selfRenderView)
                            val material = nativeAd?.adMaterial
                            // Binding fills selfRenderView with the ad material and fills
                            // prepareInfo, which prepare() below reads, so this call must stay
                            // before prepare.
                            h.bindAdView(activity, material, selfRenderView, prepareInfo, false)
                            runCatching {
                                nativeAd?.renderAdContainer(adView, selfRenderView)
                                nativeAd?.prepare(adView, prepareInfo)
                            }

                            viewGroup.removeAllViews()
                            viewGroup.addView(adView)
                            return
                        } catch (ignored: Exception) {
                            return
                        }
                    }
                    // Reached when the holder is not ready or the activity finished during the
                    // check.
                    listener.onAdShowFail(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    )
                    return
                }
                listener.onAdShowFail(
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                )
            }

            3215 -> {
                val s = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val equals = s == StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val holders = GoogleAdsManager.nativeHolders
                if (!equals) {
                    if (GoogleAdsManager.initialized) {
                        val h = holders.find { it.adUnitId == unitId } ?: run {
                            val h = NativeAdLoader(unitId)
                            holders.add(h)
                            h
                        }
                        NativeAdLoader.show(h, activity, evtCode, viewGroup, adLayoutId, false, listener)
                    } else {
                        listener.onAdShowFail(
                            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                        )
                    }
                }
                // Google path: NativeAdLoader.show receives the holder, container and adLayoutId
                // (layoutId is only used by the ThinkUp path) and handles the listener itself;
                // without initialization the caller gets onAdShowFail.
                if (GoogleAdsManager.initialized) {
                    val h = holders.find { it.adUnitId == unitId } ?: run {
                        val h = NativeAdLoader(unitId)
                        holders.add(h)
                        h
                    }
                    NativeAdLoader.show(h, activity, evtCode, viewGroup, adLayoutId, false, listener)
                    return
                }
                listener.onAdShowFail(
                    StringDecoder.decode(byteArrayOf(20, 68), ByteKeys.KEY),
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                )
            }
        }
    }

    /**
     * Interstitial readiness by platform; for 12860 AdHelper is queried but the result is false
     * either way.
     */
    fun canShowAd(adType: Int, unitId: String): Boolean {
        return when (adType) {
            3215 -> GoogleAdsManager.isInterstitialReady(unitId)
            6430 -> ThinkUpManager.isInterstitialReady(unitId)
            12860 -> {
                AdHelper.isInterstitialReady(unitId)
                false
            }
            else -> false
        }
    }

    /**
     * Only the Google code can report a ready ad; all others give false.
     */
    fun isAdReadyForUnit(adType: Int, unitId: String): Boolean {
        return if (adType == 3215) GoogleAdsManager.isRewardedAdReady(unitId) else false
    }

    /**
     * Shows a splash or app-open ad. container is only used by ThinkUp, where a null container
     * counts the same as a not-ready ad; Google shows full-screen on the activity and ignores it.
     */
    fun showSplashAd(activity: GriexiblActivity, container: FrameLayout?, unitId: String, evtCode: Int, adType: Int, listener: AdEventListener?) {
        when (adType) {
            12860 -> listener?.onAdShowFail(
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            )

            6430 -> {
                if (ThinkUpManager.initialized) {
                    val holders = ThinkUpManager.splashHolders
                    val h = holders.find { it.placementId == unitId } ?: run {
                        val h = SplashAdLoader(unitId)
                        holders.add(h)
                        h
                    }
                    if (h.isReady() && container != null) {
                        // These fields are set on the holder before show() so the splash callbacks
                        // triggered by showing see this listener and evtCode.
                        h.preloaded = true
                        h.listener = listener
                        h.bidPrice = evtCode
                        h.splashAd?.show(activity, container)
                        return
                    }
                    listener?.onAdShowFail(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    )
                    return
                }
                listener?.onAdShowFail(
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                )
            }

            3215 -> {
                if (GoogleAdsManager.initialized) {
                    val holders = GoogleAdsManager.appOpenHolders
                    val r = holders.find { it.adUnitId == unitId } ?: run {
                        val r = AppOpenAdHolder(unitId)
                        holders.add(r)
                        r
                    }
                    // Both callbacks are attached before show() so full-screen and paid events
                    // from this display reach this listener with this evtCode.
                    if (AppOpenAdHolder.isAdAvailable(r)) {
                        r.appOpenAd?.fullScreenContentCallback = AdShowCallback(r, listener, evtCode, 0)
                        r.appOpenAd?.onPaidEventListener = AdCallbackHandler(r, evtCode, 1)
                        r.appOpenAd?.show(activity)
                        return
                    }
                    listener?.onAdShowFail(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    )
                    return
                }
                listener?.onAdShowFail(
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                )
            }
        }
    }

    /**
     * Direct pass-through per platform with the listener kept, unlike loadAdWithContext with
     * preload set.
     */
    fun preloadAd(context: Context, unitId: String, adType: Int, listener: AdLoadListener?) {
        when (adType) {
            3215 -> GoogleAdsManager.preloadAd(context, unitId, listener)
            6430 -> ThinkUpManager.preloadAd(context, unitId, listener)
            12860 -> AdHelper.preload(context, unitId, listener)
        }
    }

    /**
     * ThinkUp handles both success and failure inside showInterstitial; Google needs an
     * initialized manager and a fresh loaded ad, otherwise onAdShowFail.
     */
    fun showInterstitialAd(activity: Activity, unitId: String, evtCode: Int, adType: Int, listener: AdEventListener?) {
        when (adType) {
            12860 -> listener?.onAdShowFail(
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            )

            6430 -> ThinkUpManager.showInterstitial(activity, unitId, evtCode, listener)

            3215 -> {
                val holders = GoogleAdsManager.interstitialHolders
                if (GoogleAdsManager.initialized) {
                    val r = holders.find { it.adUnitId == unitId } ?: run {
                        val r = InterstitialSlot(adUnitId = unitId)
                        holders.add(r)
                        r
                    }
                    // hasFreshAd decides; a holder created on this line has no loaded ad, so a
                    // first show for an unknown unit reports failure.
                    if (r.hasFreshAd()) {
                        // Callbacks are set before show() so the full-screen and paid events of
                        // this display go to this listener.
                        r.loadedAd?.fullScreenContentCallback = AdShowCallback(r, listener, evtCode, 1)
                        r.loadedAd?.onPaidEventListener = AdCallbackHandler(r, evtCode, 3)
                        r.loadedAd?.show(activity)
                        return
                    }
                    listener?.onAdShowFail(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    )
                    return
                }
                listener?.onAdShowFail(
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                )
            }
        }
    }

    /**
     * ThinkUp and Google load or queue a kind-2216 token; 12860 is only queued, and on replay it
     * is skipped by addPendingAd and cleared with the rest, as described for app-open ads.
     */
    fun loadInterstitialAd(unitId: String, adType: Int, listener: AdLoadListener?) {
        when (adType) {
            12860 -> addPendingAd(Token(12860, unitId, 2216, listener))

            6430 -> {
                val application = AppGlobals.application
                val holders = ThinkUpManager.interstitialHolders
                if (ThinkUpManager.initialized) {
                    val h = holders.find { it.placementId == unitId } ?: run {
                        val h = InterstitialPreloader(unitId)
                        holders.add(h)
                        h
                    }
                    // Failure count reset through the holder's method before a fresh load.
                    h.resetFailureCount()
                    h.load(application, listener)
                    return
                }
                addPendingAd(Token(6430, unitId, 2216, listener))
            }

            3215 -> {
                val application = AppGlobals.application
                // As in loadRewardVideo, Google's own queue is also filled when init was never
                // started, and the method goes on to queue in pendingAds when Google is not
                // initialized.
                if (!GoogleAdsManager.initCalled) {
                    GoogleAdsManager.addPendingAd(Token(3215, unitId, 2216, listener))
                }
                if (GoogleAdsManager.initialized) {
                    val holders = GoogleAdsManager.interstitialHolders
                    val h = holders.find { it.adUnitId == unitId } ?: run {
                        val h = InterstitialSlot(adUnitId = unitId)
                        holders.add(h)
                        h
                    }
                    h.failureCount = 0
                    h.load(application, listener)
                    return
                }
                addPendingAd(Token(3215, unitId, 2216, listener))
            }
        }
    }

    /**
     * Any non-Google code gives 0f.
     */
    fun getRewardedAdPrice(adType: Int, unitId: String): Float {
        return if (adType == 3215) GoogleAdsManager.getRewardedAdPrice(unitId) else 0f
    }

    /**
     * Skips the token when a queued token already has the same label, even if platform or kind
     * differ; for example an interstitial queued for unit u1 blocks a later reward-video token for
     * u1.
     */
    fun addPendingAd(adBean: Token) {
        if (pendingAds.none { it.label == adBean.label }) {
            pendingAds.add(adBean)
        }
    }

    /**
     * Price of a ready Google app-open ad, with the same return convention as getBidPrice: 0f for
     * other platforms, -1f when nothing is ready, otherwise the holder's eCpm.
     */
    fun getAdPrice(adType: Int, unitId: String): Float {
        // never true
        if ("prontiv" != "prontiv") {
            getAdPrice(adType, unitId)
        }
        if (adType != 3215) {
            return 0f
        }
        return if (GoogleAdsManager.initialized && GoogleAdsManager.isAppOpenReady(unitId)) {
            val holders = GoogleAdsManager.appOpenHolders
            val h = holders.find { it.adUnitId == unitId } ?: run {
                val h = AppOpenAdHolder(unitId)
                holders.add(h)
                h
            }
            var price = h.eCpm
            if (price == 0f) {
                price = h.paidValue * 0f
            }
            price
        } else {
            -1f
        }
    }

    /**
     * Native readiness: Google answers through GoogleAdsManager, ThinkUp through a
     * found-or-created holder, anything else is false.
     */
    fun isNativeAdReady(adType: Int, unitId: String): Boolean {
        when (adType) {
            3215 -> return GoogleAdsManager.isNativeReady(unitId)
            6430 -> {
                if (ThinkUpManager.initialized) {
                    val holders = ThinkUpManager.nativeHolders
                    val h = holders.find { it.placementId == unitId } ?: run {
                        val h = ThinkUpNativeAdLoader(unitId)
                        holders.add(h)
                        h
                    }
                    return h.isReady()
                }
            }
        }
        return false
    }

    /** The eCPM of a loaded native ad (Google's native loader, AdLauncher's pick); 0 when none is known. */
    fun getEcpm(adType: Int, unitId: String): Float =
        if (adType == 3215) GoogleAdsManager.nativeHolders.find { it.adUnitId == unitId }?.ecpm ?: 0f else 0f

    /** [loadPendingAds], under the name CountdownAction calls. */
    fun replayPendingAds(complete: CompleteCallback) = loadPendingAds(complete)

    /**
     * Logs a fixed analytics event, then runs each queued token through the load method for its
     * kind, using the token's platform code as the adType argument; call it only after the
     * platforms are initialized.
     */
    fun loadPendingAds(complete: CompleteCallback) {
        AnalyticsLogger.track(62316)
        if (pendingAds.isNotEmpty()) {
            // Iterates over a copy because the replayed load methods can call addPendingAd, which
            // would otherwise modify pendingAds while it is being iterated.
            val snapshot = ArrayList<Token>()
            snapshot.addAll(pendingAds)
            for (bean in snapshot) {
                // Tokens with a kind not listed here start no load but are still removed by the
                // clear below.
                when (bean.type) {
                    2216 -> loadInterstitialAd(bean.label, bean.platform, bean.listener)
                    2217 -> preloadAd(AppGlobals.application, bean.label, bean.platform, bean.listener)
                    2220 -> loadAppOpenAd(bean.label, bean.platform, bean.listener)
                    2221 -> loadRewardVideo(bean.label, bean.platform, bean.listener)
                    2223 -> loadRewardedInterstitialAd(bean.label, bean.platform, bean.listener)
                    2437 -> loadAdWithContext(AppGlobals.application, bean.label, true, bean.platform, bean.listener)
                }
            }
            // Everything is removed, including tokens whose platform was still not initialized:
            // their replay calls addPendingAd, which skips them because their label is still
            // queued, so they are dropped here rather than kept for a later replay.
            pendingAds.clear()
        }
    }
}
