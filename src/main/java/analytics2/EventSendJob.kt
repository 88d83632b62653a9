/*
 * Turns the logged params plus the event name into one queued record, then asks FlushScheduler on
 * the main thread whether to upload now.
 */
package analytics2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object EventSendJob {
    suspend fun send(params: ArrayList<Pair<String, String>>, eventName: String, timestamp: Long) {
        // Any failure, in queueing or in the flush decision, is swallowed here, so a bad event is
        // silently dropped.
        runCatching {
            val fields = ArrayList<Pair<String, Any?>>().apply {
                addAll(params)
                // The event name is appended after the params, so it sits last in the record.
                add(AnaytisBase.EVENT_NAME_KEY to eventName)
            }
            EventQueue.enqueueEvents(fields, timestamp)

            // FlushScheduler reads and sets AnalyticsLogger.pendingFlush and posts to mainHandler.
            // Running it on Main keeps that state on one thread.
            withContext(Dispatchers.Main) {
                FlushScheduler.flush(eventName)
            }
        }
    }
}
