package actions

import app.gps.tracker.features.members.map.MapActivity

class HideAnimatorListener(val activity: MapActivity) : android.animation.Animator.AnimatorListener {

    override fun onAnimationStart(animator: android.animation.Animator) {}
    override fun onAnimationEnd(animator: android.animation.Animator) {
        activity.scrollListToTop()
        activity.binding.overlay.visibility = android.view.View.GONE
        activity.binding.lottieView.clearAnimation()
    }
    override fun onAnimationCancel(animator: android.animation.Animator) { activity.scrollListToTop() }
    override fun onAnimationRepeat(animator: android.animation.Animator) {}
}
