package ads.banner

import analytics3.AdRevenueTracker
import android.content.Context
import com.thinkup.core.api.AdError
import com.thinkup.nativead.api.TUNativeNetworkListener
import keys.ByteKeys as KeyCodes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * How a ThinkUp native ad load of [loader] ends (NativeAdLoader.loadAd). Loaded: the loader is
 * ready, the load is logged with the winning network and price, and the waiting callback is told.
 * Failed: the first failure is logged and the load tried again a second later (DelayedAdLoad); the
 * next one is logged as final and the waiting callback is told. [NativeAdLoader.bidPrice] counts the
 * failures, as the banner's adSource does (BannerAdHandler), and a load that ends resets it.
 */
class NativeLoadListener(
    private val loader: NativeAdLoader,
    private val context: Context
) : TUNativeNetworkListener {

    override fun onNativeAdLoaded() {
        loader.loading = false
        loader.ready = true
        loader.bidPrice = 0
        val info = loader.nativeAd?.checkAdStatus()?.tuTopAdInfo
        AdRevenueTracker.logAdEvent(
            loader.placementId,
            "2",
            KeyCodes.keyName(info?.networkFirmId ?: 0),
            info?.ecpm.toString(),
            info?.ecpmPrecision ?: "",
            2
        )
        val callback = loader.callback
        loader.callback = null
        callback?.onAdLoaded()
    }

    override fun onNativeAdLoadFail(error: AdError?) {
        loader.loading = false
        loader.ready = false
        loader.nativeAd = null
        loader.bidPrice++
        val code = error?.code.toString()
        val desc = error?.desc ?: ""
        if (loader.bidPrice <= 1) {
            AdRevenueTracker.logAdImpression(2, loader.placementId, "2", code, desc)
            CoroutineScope(Dispatchers.Main).launch { DelayedAdLoad(loader, context).run() }
        } else {
            loader.bidPrice = 0
            AdRevenueTracker.logAdCompletion(2, loader.placementId, "2", code, desc)
            val callback = loader.callback
            loader.callback = null
            callback?.onAdFailed(code, desc)
        }
    }
}
