package ads.banner

import android.app.Activity
import android.content.Context
import com.thinkup.interstitial.api.TUInterstitial
import keys.ByteKeys as StringKeys
import strings.StringDecoder
import app.ads.AdLoadListener
import listeners.AdEventListener

object InterstitialManager {

    /** 插屏预加载槽位列表 */
    @JvmField
    val interstitialSlots = ArrayList<InterstitialPreloader>()

    /** 激励视频加载器列表 */
    @JvmField
    val rewardedSlots = ArrayList<NativeAdLoader>()

    /** SDK 初始化完成标志，初始化前 load/show 操作不执行 */
    @JvmField
    var initialized = false

    @JvmField
    val pendingQueue = ArrayList<Any>()

    @JvmField
    val loadQueue = ArrayList<Any>()

    @JvmField
    val showQueue = ArrayList<Any>()

    // The names ads.stats.AdManager (as ThinkUpManager) and ad.display.AdManager use.

    /** Rewarded video preloaders, one per placement. */
    @JvmField
    val rewardHolders = ArrayList<RewardVideoPreloader>()

    /** Splash loaders, one per placement. */
    @JvmField
    val splashHolders = ArrayList<SplashAdLoader>()

    /** Banner holders, one per placement. */
    @JvmField
    val pendingBanners = ArrayList<BannerAdHolder>()

    /** [interstitialSlots]. */
    @JvmStatic
    val interstitialHolders: ArrayList<InterstitialPreloader>
        get() = interstitialSlots

    /** [rewardedSlots], the native loaders. */
    @JvmStatic
    val nativeHolders: ArrayList<NativeAdLoader>
        get() = rewardedSlots

    /** [initialized]. */
    @JvmStatic
    val enabled: Boolean
        get() = initialized

    /** Loads the native ad of [placementId] ([loadRewarded]). */
    @JvmStatic
    fun preloadAd(context: Context, placementId: String, listener: AdLoadListener?) =
        loadRewarded(context, placementId, listener)

    /**
     * 展示插屏广告
     * @param activity   宿主 Activity
     * @param placementId 广告位 ID
     * @param listener   展示结果回调
     */
    @JvmStatic
    fun showInterstitial(
        activity: Activity,
        placementId: String,
        status: Int,
        listener: AdEventListener?
    ) {
        if (!initialized) {
            listener?.onAdShowFail(StringDecoder.decode(byteArrayOf(), StringKeys.key), StringDecoder.decode(byteArrayOf(), StringKeys.key))
            return
        }
        // 在列表中查找对应 placementId 的预加载实例，找不到则自动创建并加入列表
        val slot = interstitialSlots.firstOrNull { it.placementId == placementId }
            ?: InterstitialPreloader(placementId).also { interstitialSlots.add(it) }
        if (slot.isReady()) {
            slot.loaded = true
            slot.listener = listener
            slot.status = status
            val interstitial: TUInterstitial? = slot.interstitial
            interstitial?.show(activity)
        } else {
            // 广告未就绪，回调展示失败
            listener?.onAdShowFail(StringDecoder.decode(byteArrayOf(), StringKeys.key), StringDecoder.decode(byteArrayOf(), StringKeys.key))
        }
    }

    /**
     * 查询插屏广告是否已完成预加载、可立即展示
     * @param placementId 广告位 ID
     */
    @JvmStatic
    fun isInterstitialReady(placementId: String): Boolean {
        return if (!initialized) false
        else (interstitialSlots.firstOrNull { it.placementId == placementId }
            ?: InterstitialPreloader(placementId).also { interstitialSlots.add(it) }
        ).isReady()
    }

    /**
     * 加载激励视频广告
     * @param context    上下文
     * @param placementId 广告位 ID
     * @param listener   加载结果回调
     */
    @JvmStatic
    fun loadRewarded(context: Context, placementId: String, listener: AdLoadListener?) {
        if (!initialized) return
        // 在列表中查找对应 placementId 的加载器，找不到则自动创建并加入列表
        val loader = rewardedSlots.firstOrNull { it.placementId == placementId }
            ?: NativeAdLoader(placementId).also { rewardedSlots.add(it) }
        loader.bidPrice = 0
        loader.loadAd(context, listener)
    }
}
