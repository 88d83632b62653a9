package app.handlers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity

/**
 * Listener of the friends screen's one-shot animation (PermagraphActivity.playAnimation): when it
 * ends, the overlay with the animation is hidden, the view lets go of this listener and [onEnd]
 * runs.
 */
class HideOnAnimationEnd(
    private val activity: PermagraphActivity,
    private val animationView: LottieAnimationView,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        animationView.removeAnimatorListener(this)
        activity.binding.filterLayout.visibility = View.GONE
        onEnd()
    }
}
