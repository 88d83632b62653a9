package ads.dispatch

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl as WorkEnqueueOperation
import androidx.work.impl.WorkManagerImpl as WorkManagerProvider

abstract class WorkEnqueuer {
    fun enqueue(request: WorkRequest) {
        val requests = listOf(request)
        val workManager = this as WorkManagerProvider
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        WorkEnqueueOperation(workManager, null, ExistingWorkPolicy.KEEP, requests).enqueue()
    }
}
