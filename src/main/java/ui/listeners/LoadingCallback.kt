package ui.listeners

import android.view.ViewGroup
import app.location.LoadingOverlay
import com.airbnb.lottie.LottieAnimationView

/**
 * Runs when a screen's ad slot has finished (shown, failed or skipped): takes the loading overlay
 * off the slot ([LoadingOverlay.hideLoading]). [kind] names the screen (0 device name, 2 panel).
 */
class LoadingCallback(
    private val container: ViewGroup,
    private val layout: ViewGroup,
    private val animation: LottieAnimationView,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        LoadingOverlay.hideLoading(container, layout, animation)
    }
}
