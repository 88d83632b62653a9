package app.common

import androidx.work.await
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body of one work's run (WorkManager's WorkerWrapper launch block), started by
 * app.common.WorkProcessor through ads.dispatch.FutureLauncher on the task dispatcher: runs the
 * [worker]'s WorkManager runner and waits for its outcome, true when the work must be rescheduled.
 * The second argument is the continuation slot of the shrunk suspend lambda; nothing reads it.
 */
class RunWorkBlock(@JvmField val worker: RunningWork, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val wrapper = worker.wrapper ?: return false
        try {
            wrapper.run()
            return wrapper.future.await()
        } finally {
            worker.job.complete()
        }
    }
}
