package app.loading

import android.widget.FrameLayout
import app.location.LoadingOverlay
import com.airbnb.lottie.LottieAnimationView

/**
 * Runs when an ad slot that showed a loading overlay is done (shown or given up): the overlay and
 * its animation go away and the slot's layout comes to the front. [kind] tells the callers apart.
 */
class LoadingViewsCallback(
    private val layout: FrameLayout,
    private val overlay: FrameLayout,
    private val animation: LottieAnimationView,
    @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {
        LoadingOverlay.hideLoading(layout, overlay, animation)
    }
}
