package app.anim

import android.animation.ValueAnimator
import app.ads5.AdPlacement
import app.ads5.AdPresenter
import app.ads5.AdPresenter.Companion.onTick

/**
 * The splash screen's progress (1..100 over the load timeout, AdLoadController) driving a presenter:
 * each step moves the screen's progress bar and is the presenter's elapsed count and a check whether
 * the ad can show; at 100 with no ad launched the presenter gives up and the screen goes on. [kind] 2: [target] is an AdPresenter; 3: an AdPlacement.
 */
class AnimatorUpdateDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        when (kind) {
            2 -> {
                val presenter = target as AdPresenter
                presenter.elapsedTicks = value
                presenter.adController.updateProgress(value)
                presenter.onTick()
                if (value >= 100 && !presenter.loadStarted) presenter.stopTimer(false)
            }
            else -> {
                val placement = target as AdPlacement
                placement.elapsedTime = value
                placement.listener.updateProgress(value)
                AdPlacement.tick(placement)
                if (value >= 100 && !placement.isLaunched) placement.reset(false)
            }
        }
    }
}
