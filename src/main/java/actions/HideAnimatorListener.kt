/*
 * Hides the map activity's sidebar after an animation: when the animation ends, this scrolls the
 * list to top, hides the sidebar and clears the loading animation; cancellation only scrolls the
 * list.
 */
package actions

import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity as MapActivity

class HideAnimatorListener(val activity: MapActivity) : android.animation.Animator.AnimatorListener {

    override fun onAnimationStart(animator: android.animation.Animator) {}
    override fun onAnimationEnd(animator: android.animation.Animator) {
        activity.scrollListToTop()
        activity.binding.sidebarLayout.visibility = android.view.View.GONE
        activity.binding.loadingAnimation.clearAnimation()
    }
    override fun onAnimationCancel(animator: android.animation.Animator) { activity.scrollListToTop() }
    override fun onAnimationRepeat(animator: android.animation.Animator) {}
}
