package app.handlers

import android.app.Activity

/**
 * PermagraphActivity's ad callbacks (BackPressCallback uses this name), by [kind]: 4 runs when the
 * back-press ad is done (shown or skipped) and closes the screen.
 */
class FinishOnAdDone(private val activity: Activity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        when (kind) {
            4 -> activity.finish()
            else -> throw IllegalStateException("FinishOnAdDone kind $kind has no action")
        }
    }
}
