package app.flow

import app.http.UploadRequest
import events.CallbackRegistry
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends the events the event registry recorded (events.CallbackRegistry.pending) to the telemetry API
 * as one upload, a JSON array of `{"id": .., "params": {..}}`; the events sent leave the list, the
 * others stay for the next run. Launched as a coroutine block (InitTask); [kind] tells the callers
 * apart (InitTask passes 2) and [payload] is what a caller hands over (none from InitTask).
 */
class ReportSender(@JvmField val kind: Int, @JvmField val payload: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sendPending()
    }

    companion object {
        /** Uploads the recorded events; returns how many were sent (0 when none or when the upload failed). */
        internal suspend fun sendPending(): Int {
            val events = ArrayList(CallbackRegistry.pending)
            if (events.isEmpty()) return 0
            val body = JSONArray()
            for (event in events) {
                val params = JSONObject()
                for ((key, value) in event.params) params.put(key, value ?: "")
                body.put(JSONObject().put("id", event.id).put("params", params))
            }
            val sent = runCatching {
                requestFlow(UploadRequest(body.toString()), System.currentTimeMillis()).collect { }
            }.isSuccess
            if (!sent) return 0
            CallbackRegistry.pending.removeAll(events.toSet())
            return events.size
        }
    }
}
