package slots

import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.utils.EnqueueRunnable

/**
 * Enqueues a WorkManager continuation: stores its work and schedules it (the app's inlined copy of
 * WorkManager's enqueue step, ActionDispatcher kind 12; the served WorkManager 2.9.1 does it with
 * an EnqueueRunnable).
 */
object SlotLoader {
    @JvmStatic
    fun load(continuation: WorkContinuationImpl) {
        EnqueueRunnable(continuation).run()
    }
}
