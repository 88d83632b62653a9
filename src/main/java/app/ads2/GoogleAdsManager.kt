package app.ads2

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.ads.AdLoadListener
import data.model.Token

/**
 * The Google Mobile Ads side of the ad router (ads.stats.AdManager), under the names the router
 * reads. The state and the loads are the ones kept at the top of AppOpenManager.kt, whose lists
 * carry other names there: the interstitial slots are `bannerHolders`, the rewarded interstitial
 * managers `interstitialHolders`, the native loaders `adUnitHolders`.
 */
object GoogleAdsManager {

    /** True once MobileAds is initialized (MobileAdsInitTask). */
    var initialized: Boolean
        get() = app.ads2.initialized
        set(value) { app.ads2.initialized = value }

    /** True once initialization has reported complete (SdkInitCompleteListener); until then requests are queued. */
    val initCalled: Boolean
        get() = debugDisabled

    val appOpenHolders: ArrayList<AppOpenAdHolder>
        get() = app.ads2.appOpenHolders

    val interstitialHolders: ArrayList<InterstitialSlot>
        get() = bannerHolders

    val rewardedAdManagers: ArrayList<RewardedAdManager>
        get() = app.ads2.interstitialHolders

    val nativeHolders: ArrayList<NativeAdLoader>
        get() = adUnitHolders

    /** The rewarded ad caches: only the router adds to this list, and only RewardedAdCache. */
    @Suppress("UNCHECKED_CAST")
    val rewardedAdCaches: ArrayList<RewardedAdCache>
        get() = rewardedHolders as ArrayList<RewardedAdCache>

    /** The Google banner holders, one per ad unit (ad.display.AdManager reads them as BannerManager.loadQueue). */
    @JvmField
    val loadQueue = ArrayList<BannerAdHolder>()

    /** [initialized], under the name ad.display.AdManager reads (as BannerManager). */
    val enabled: Boolean
        get() = initialized

    /** Queues [token] for replay when initialization completes (once per ad unit). */
    fun addPendingAd(token: Token) = addPendingEvent(token)

    fun isAppOpenReady(unitId: String): Boolean = isAdAvailable(unitId)

    fun isInterstitialReady(unitId: String): Boolean = isBannerReady(unitId)

    fun isNativeReady(unitId: String): Boolean = isAdReady(unitId)

    /** Whether the rewarded interstitial for [unitId] is loaded and fresh. */
    fun isRewardedAdReady(unitId: String): Boolean = app.ads2.isInterstitialReady(unitId)

    /** -1 while no rewarded interstitial is ready; 0 when one is, as no price is kept for it. */
    fun getRewardedAdPrice(unitId: String): Float = if (isRewardedAdReady(unitId)) 0f else -1f

    fun loadAppOpenAd(application: Application, unitId: String, listener: AdLoadListener?) =
        app.ads2.loadAppOpenAd(application, unitId, listener)

    /** Loads the native ad for [unitId] with the wrapper's context (request type 2437). */
    fun loadAdWithContext(context: ContextWrapper, unitId: String, listener: AdLoadListener?) =
        showAdForWrapper(context, unitId, listener)

    /** Preloads the native ad for [unitId] (request type 2217). */
    fun preloadAd(context: Context, unitId: String, listener: AdLoadListener?) =
        loadAdForContext(context, unitId, listener)
}
