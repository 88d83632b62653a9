package screens

import android.app.Activity

/**
 * UntrersioActivity's ad callbacks, by [kind]: 1 runs when the back-press ad is done (shown or
 * skipped) and closes the screen.
 */
class UntrersioCallback(private val activity: Activity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        when (kind) {
            1 -> activity.finish()
            else -> throw IllegalStateException("UntrersioCallback kind $kind has no action")
        }
    }
}
