package ads.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * The coroutine behind a future (EventStoreTask kind 0): runs [block] and completes [completer] with
 * its result, its error, or as cancelled. [extra] is unused (null from EventStoreTask).
 */
class TaskRunner(
    @JvmField val block: Function2<*, *, *>,
    @JvmField val completer: CallbackToFutureAdapter.Completer<Any?>,
    @JvmField val extra: Any?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            completer.set((block as suspend CoroutineScope.() -> Any?).invoke(scope))
        } catch (e: CancellationException) {
            completer.setCancelled()
        } catch (t: Throwable) {
            completer.setException(t)
        }
    }
}
