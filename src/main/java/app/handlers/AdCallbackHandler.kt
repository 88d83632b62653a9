package app.handlers

import android.app.Activity

/**
 * A screen's "ad finished" callback, by [kind]: 1 hands the outcome (shown or not) on to [action]
 * (PermagraphActivity's ad after an empty share code).
 */
class AdCallbackHandler(
    private val action: (Boolean) -> Unit,
    private val activity: Activity,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        when (kind) {
            1 -> action(shown)
            else -> throw IllegalStateException("AdCallbackHandler kind $kind has no action for ${activity.localClassName}")
        }
    }
}
