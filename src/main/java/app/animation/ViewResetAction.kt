package app.animation

import android.view.View

/**
 * End action of a view's pulse animation: brings the view back to its normal size. Kind 3 eases
 * back over the pulse's own duration (120 ms); any other kind snaps back at once.
 */
class ViewResetAction(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) {
            view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(120L).start()
        } else {
            view.animate().cancel()
            view.scaleX = 1.0f
            view.scaleY = 1.0f
        }
    }
}
