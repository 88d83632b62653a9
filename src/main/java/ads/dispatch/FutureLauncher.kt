package ads.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a coroutine block and hands its result back as a ListenableFuture (what WorkManager's
 * launchFuture does; work-runtime 2.9.1 has none): app.common.WorkProcessor starts each work's run
 * with it. Cancelling the future cancels the context's Job; a cancelled block cancels the future and
 * a failed one completes it with the failure.
 */
object FutureLauncher {
    @JvmStatic
    fun <T> launch(context: CoroutineContext, block: suspend (CoroutineScope) -> T): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture { completer ->
            val job = context[Job]
            completer.addCancellationListener({ job?.cancel() }, Executor { it.run() })
            CoroutineScope(context).launch {
                try {
                    completer.set(block(this))
                } catch (e: CancellationException) {
                    completer.setCancelled()
                } catch (t: Throwable) {
                    completer.setException(t)
                }
            }
            "FutureLauncher"
        }
}
