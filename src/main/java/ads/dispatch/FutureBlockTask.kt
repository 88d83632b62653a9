package ads.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The work behind an executor-backed future (EventStoreTask, [kind] 0): unless the future was
 * cancelled first, runs [block] and completes [completer] with its result or its error.
 */
class FutureBlockTask(
    @JvmField val cancelled: AtomicBoolean,
    @JvmField val completer: CallbackToFutureAdapter.Completer<Any?>,
    @JvmField val block: Function0<*>?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        if (cancelled.get()) return
        try {
            completer.set(block?.invoke())
        } catch (t: Throwable) {
            completer.setException(t)
        }
    }
}
