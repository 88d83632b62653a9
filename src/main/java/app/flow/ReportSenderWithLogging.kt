package app.flow

import analytics2.EventQueue
import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the upload of the queued analytics events (TelemetryClient.reportStartup) and writes to the
 * log how many were waiting. Launched as a coroutine block next to [ReportSender] (InitTask); [kind]
 * tells the callers apart (InitTask passes 2) and [payload] is what a caller hands over (none there).
 */
class ReportSenderWithLogging(@JvmField val kind: Int, @JvmField val payload: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val waiting = EventQueue.batchSize()
        Log.d(TAG, "uploading $waiting queued events")
        TelemetryClient.reportStartup()
    }

    companion object {
        private const val TAG = "ReportSender"
    }
}
