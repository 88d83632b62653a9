/*
 * Enqueues a single work request as an unnamed continuation that uses the KEEP policy.
 */
package ads.dispatch

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl

abstract class WorkEnqueuer {
    fun enqueue(request: WorkRequest) {
        val requests = listOf(request)
        // Only a WorkManagerImpl instance can call this; on any other subclass the cast throws
        // ClassCastException.
        val workManager = this as WorkManagerImpl
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        WorkContinuationImpl(workManager, null, ExistingWorkPolicy.KEEP, requests).enqueue()
    }
}
