package ads.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.CoroutineContext

/**
 * Runs a coroutine block and hands its result back as a ListenableFuture (what WorkManager's
 * launchFuture does; work-runtime 2.9.1 has none): app.common.WorkProcessor starts each work's run
 * with it. The future's resolver is EventStoreTask kind 0 (cancelling the future cancels the
 * context's Job; the block's result, failure or cancellation completes the future).
 */
object FutureLauncher {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> launch(context: CoroutineContext, block: suspend (CoroutineScope) -> T): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture(EventStoreTask(context, CoroutineStart.DEFAULT, block)) as ListenableFuture<T>
}
