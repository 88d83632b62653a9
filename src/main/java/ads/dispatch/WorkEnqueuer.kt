package ads.dispatch

import app.common.WorkEnqueueOperation
import app.common.WorkManagerProvider

abstract class WorkEnqueuer {
    fun enqueue(request: WorkRequest) {
        val requests = listOf(request)
        val workManager = this as WorkManagerProvider
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        WorkEnqueueOperation(workManager, null, 2, requests).enqueue()
    }
}
