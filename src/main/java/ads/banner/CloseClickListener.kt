package ads.banner

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * The close mark of a native ad's view (NativeAdLoader.bindAdView), one of the app's merged click
 * listeners; [kind] picks it (9: the native ad's close). [countdown] holds the seconds still to
 * wait: once it reached 0 a click takes [adView] off the screen; before that a click does nothing.
 */
class CloseClickListener(
    @JvmField val kind: Int,
    private val countdown: Ref.IntRef,
    private val adView: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (countdown.element > 0) return
        adView.visibility = View.GONE
        (adView.parent as? ViewGroup)?.removeView(adView)
    }
}
