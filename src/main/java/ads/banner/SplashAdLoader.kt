package ads.banner

import android.app.Application
import com.thinkup.splashad.api.TUSplashAd
import ads.banner.ConfigHolder
import strings.StringDecoder
import keys.ByteKeys as StringKeys
import listeners.AdLoadListener
import ads.banner.SplashAdListener
import ads.banner.AdStatsTracker
import java.util.ArrayList

class SplashAdLoader(val placementId: String) {
    var listener: SplashAdListener? = null
    val pendingListeners = ArrayList<AdLoadListener>()
    var preloaded = false
    var splashAd: TUSplashAd? = null
    var loading = false
    var mode = 0
    var bidPrice = -1

    fun isReady(): Boolean {
        return splashAd?.isAdReady() ?: false || preloaded
    }

    fun loadSplash(application: Application, listener: AdLoadListener?) {
        val loadType = StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
        // Variant 1 is requested only when the decoded values differ
        if (loadType != StringDecoder.decode(byteArrayOf(), StringKeys.KEY)) {
            if (isReady()) {
                listener?.onAdLoaded()
            } else if (!loading) {
                if (listener != null && !pendingListeners.contains(listener)) {
                    pendingListeners.add(listener)
                }
                loading = true
                splashAd = null
                this.listener = null
                val splash = TUSplashAd(
                    application,
                    placementId,
                    SplashLoadListener(this, application, listener, 1)
                )
                splashAd = splash
                if (mode == 0) {
                    AdStatsTracker.logAdRequestAsync(placementId, "5", 2)
                } else {
                    AdStatsTracker.logAdRequest(placementId, "5", 2, mode)
                }
                ConfigHolder.sConfig.reportEvent(
                    2220,
                    placementId
                )
                splash.loadAd()
            }
        }
        if (isReady()) {
            listener?.onAdLoaded()
        } else {
            if (loading) {
                return
            }
            if (listener != null && !pendingListeners.contains(listener)) {
                pendingListeners.add(listener)
            }
            loading = true
            splashAd = null
            this.listener = null
            val splash = TUSplashAd(
                application,
                placementId,
                SplashLoadListener(this, application, listener, 0)
            )
            splashAd = splash
            if (mode == 0) {
                AdStatsTracker.logAdRequestAsync(placementId, "5", 2)
            } else {
                AdStatsTracker.logAdRequest(placementId, "5", 2, mode)
            }
            ConfigHolder.sConfig.reportEvent(
                2220,
                placementId
            )
            splash.loadAd()
        }
    }
}
