/*
 * Inflates a NativeAdView from a layout without attaching it, lets NativeAdLoader fill it with the
 * native ad's content, then makes the container visible with that view as its only child.
 */
package app.ads2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdInflater(
    private val activity: Activity,
    private val layoutId: Int,
    private val container: ViewGroup,
    private val adHelper: NativeAdLoader,
    private val nativeAd: NativeAd,
    private val useCompactStyle: Boolean
) {

    fun inflate() {
        // An exception from inflating, the cast or populating is swallowed before the container is
        // changed, so the container keeps its old state.
        try {
            val inflatedView = activity.layoutInflater.inflate(
                layoutId,
                container,
                false
            ) as NativeAdView

            NativeAdLoader.populateView(adHelper, nativeAd, inflatedView, useCompactStyle)

            container.visibility = View.VISIBLE
            container.removeAllViews()
            container.addView(inflatedView)
        } catch (ex: Exception) {
        }
    }
}
