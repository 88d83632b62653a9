package tasks

import kotlinx.coroutines.Job

/**
 * A step run for a coroutine-backed future (EventStoreTask kind 0): [kind] 5 cancels [job] when the
 * future is cancelled.
 */
class JobRunnable(@JvmField val job: Job?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        job?.cancel(null)
    }
}
