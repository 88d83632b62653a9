/*
 * Holds one banner placement and, on the first showBanner call, builds a TUBannerView, wires it to
 * a BannerAdHandler and loads it into the caller's FrameLayout. The handler gets this holder, the
 * callback, activity, container, index and widthDp. A request is logged, through the async path
 * when adSource is 0, and an event counted before loadAd. placementId should be set before
 * showing, and once showing is true later calls return at once until something clears it.
 */
package ads.banner

import app.tracking.EventTracker
import ads.banner.bridge.BannerAdHandler
import keys.ByteKeys as StringKeys
import strings.StringDecoder as StringDecryptor
import app.ui3.DpConverter
import analytics3.AdRevenueTracker
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads6.NoOpAdListener
import com.thinkup.banner.api.TUBannerView

public class BannerAdHolder {

    public var adSource: Int = 0
    var bannerView: TUBannerView? = null
    var placementId: String = ""
    var showing = false

    fun `showBanner`(index: Int, widthDp: Int, container: FrameLayout, activity: FragmentActivity, callback: NoOpAdListener) {
        // The banner is only set up once per holder.
        if (showing) return
        showing = true

        bannerView = null
        val newBannerView = TUBannerView(activity)
        bannerView = newBannerView

        newBannerView.setPlacementId(placementId)

        val widthPx = DpConverter.dpToPixels(activity, widthDp.toFloat()).toInt()
        // Width is widthDp converted to pixels; the -2 height is wrap content.
        newBannerView.layoutParams = FrameLayout.LayoutParams(widthPx, -2)

        val handler = BannerAdHandler(
            holder = this,
            adCallback = callback,
            activity = activity,
            maxSize = index,
            arrayPools = container,
            currentSize = widthDp
        )
        newBannerView.setBannerAdListener(handler)


        // resetSource leaves adSource at 0, which picks the async logging call here.
        if (adSource == 0) {
            AdRevenueTracker.logAdRequestAsync(placementId, 0.toString(), 2)
        } else {
            AdRevenueTracker.logAdRequest(placementId, 0.toString(), 2, adSource)
        }

        EventTracker.countEvent(2215, placementId)

        newBannerView.loadAd()
        // Clearing the container first leaves this banner as its only child.
        container.removeAllViews()
        container.addView(newBannerView)
    }
    companion object {
        @JvmStatic
        fun `resetSource`(bannerAdHolder: BannerAdHolder) {
            val stringDecryptor = StringDecryptor
            val stringKeys = StringKeys
            val decryptedValue = stringDecryptor.decrypt(byteArrayOf(), stringKeys.stringKey)
            val decryptedExpected = stringDecryptor.decrypt(byteArrayOf(), stringKeys.stringKey)

            if (decryptedValue.equals(decryptedExpected)) {
                bannerAdHolder.adSource = 0
            } else {
                bannerAdHolder.adSource = 0
            }
        }
    }
}
