package app.common

import ads.banner.NativeAdLoader
import app.ads5.AdPresenter
import com.thinkup.core.api.TUAdInfo
import com.thinkup.nativead.api.TUNativeAdView
import com.thinkup.nativead.api.TUNativeEventListener
import listeners.AdEventListener

/**
 * Shared ad-event handler; [kind] tells which caller made it and [activity] holds what it works on.
 * - 10: the splash presenter's show listener (AdPresenter): when the ad fails to show or is closed,
 *   the presenter stops its timer and the screen goes on.
 * - 12: a ThinkUp native ad's event listener (ads.banner.NativeAdLoader): impressions and clicks
 *   reach the loader's ad listener as shown and clicked.
 * - 13: the state of the map screen's promo dialog: it only keeps the activity (DialogCloseListener).
 */
class NativeEventHandler(@JvmField val activity: Any?, @JvmField val kind: Int) :
    AdEventListener, TUNativeEventListener {

    override fun onAdShow() {}

    override fun onAdShowFail(code: String, msg: String) {
        if (kind == 10) (activity as AdPresenter).stopTimer(false)
    }

    override fun onAdClick() {}

    override fun onAdClose() {
        if (kind == 10) (activity as AdPresenter).stopTimer(false)
    }

    override fun onAdImpressed(view: TUNativeAdView?, info: TUAdInfo?) {
        if (kind == 12) (activity as NativeAdLoader).adListener?.onAdShow()
    }

    override fun onAdClicked(view: TUNativeAdView?, info: TUAdInfo?) {
        if (kind == 12) (activity as NativeAdLoader).adListener?.onAdClick()
    }

    override fun onAdVideoStart(view: TUNativeAdView?) {}

    override fun onAdVideoEnd(view: TUNativeAdView?) {}

    override fun onAdVideoProgress(view: TUNativeAdView?, progress: Int) {}
}
