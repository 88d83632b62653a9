package tasks

import app.dispatch5.TaskDispatcher
import app.location.LoadingOverlay
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity

/**
 * A screen's posted step, by [kind]: 0, the language picker's native ad is on screen, so its
 * loading overlay goes; 8, the members map's list returns to its first row and its bottom sheet
 * is laid out again (TaskDispatcher 8).
 */
class ActivityRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as InfurrenActivity
                if (activity.isFinishing || activity.isDestroyed) return
                val binding = activity.getBinding()
                LoadingOverlay.hideLoading(binding.bodyFrame, binding.actionFrame, binding.secondAnimation)
            }
            else -> {
                val activity = target as VistatuActivity
                if (activity.isFinishing || activity.isDestroyed) return
                activity.getBinding().mainList.scrollToPosition(0)
                TaskDispatcher(activity, 8).run()
            }
        }
    }
}
