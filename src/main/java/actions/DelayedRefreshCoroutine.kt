package actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity

/**
 * Keeps the members map current: while the screen lives (its lifecycle scope), reloads the members
 * every [REFRESH_INTERVAL_MS] without the refresh animation. [continuation] is the place the
 * callers hold for the coroutine machinery and is not used.
 */
class DelayedRefreshCoroutine(
    private val activity: VistatuActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(REFRESH_INTERVAL_MS)
            withContext(Dispatchers.Main) {
                if (!activity.isFinishing && !activity.isDestroyed) activity.loadFavorites(false)
            }
        }
    }

    companion object {
        const val REFRESH_INTERVAL_MS = 60_000L
    }
}
