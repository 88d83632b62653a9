/*
 * Buffers analytics events in memory for upload. enqueueEvents turns key/value pairs into an
 * EventPayload and puts it either in the current batch or in an overflow pending list. refillBatch
 * moves pending events into the batch. Both methods are synchronized on the object, so they never
 * interleave. The uploading flag is only read here: while it is true, every new event goes to
 * pending.
 */
package analytics2

import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object EventQueue {
    private const val BATCH_SIZE = 20
    private const val MAX_PENDING = 500

    /**
     * enqueueEvents and refillBatch add to this list only up to BATCH_SIZE; pending holds the
     * overflow, oldest first, capped at MAX_PENDING.
     */
    val batch = ArrayList<EventPayload>()
    val pending = ArrayList<EventPayload>()
    val uploading = AtomicBoolean(false)
    val gson = Gson()

    fun batchSize(): Int = batch.size

    @Synchronized
    fun enqueueEvents(
        eventParams: ArrayList<Pair<String, Any?>>,
        timestamp: Long
    ) {
        if (eventParams.isEmpty()) return
        // Any exception thrown inside discards the whole event silently, for example a failed cast
        // when a known key carries a non-String or null value.
        runCatching {

            val payload = EventPayload()
            payload.timestamp = timestamp
            val extrasMap = HashMap<String, Any?>()

            // Known keys fill dedicated fields, and a repeated key overwrites the earlier value.
            // Every other key goes into extras: [(EVENT_NAME, "open"), ("plan", "pro")] gives
            // eventName "open" and extras {"plan":"pro"}.
            eventParams.forEach { (key, value) ->
                when (key) {
                    AttributionKeys.SESSION_ID -> payload.sessionId = value as String
                    AttributionKeys.SOURCE -> payload.source = value as String
                    AttributionKeys.EVENT_NAME -> payload.eventName = value as String
                    AttributionKeys.SCREEN_NAME -> payload.screenName = value as String
                    else -> {
                        extrasMap[key] = value
                    }
                }
            }
            
            if (extrasMap.isNotEmpty()) {
                val jsonStr = gson.toJson(extrasMap) ?: ""
                if (jsonStr.isNotBlank()) {
                    payload.extras = jsonStr
                }
            }

            var jsonObject = JSONObject()
            jsonObject.put(AttributionKeys.EVENT_NAME, payload.eventName)
            jsonObject.put(AttributionKeys.TIMESTAMP, payload.timestamp)
            if (payload.sessionId.isNotEmpty())
                jsonObject.put(AttributionKeys.SESSION_ID, payload.sessionId)
            if (payload.screenName.isNotEmpty())
                jsonObject.put(AttributionKeys.SCREEN_NAME, payload.screenName)
            if (payload.source.isNotEmpty())
                jsonObject.put(AttributionKeys.SOURCE, payload.source)
            if (payload.extras.isNotEmpty())
                jsonObject.put(AttributionKeys.EXTRAS, payload.extras)
            val json = jsonObject.toString()

            // Events without a name are dropped
            if (payload.eventName.isEmpty()) return

            // Add to queue
            if (!uploading.get() && batch.size < BATCH_SIZE) {
                batch.add(payload)
            } else {
                // Drop the oldest pending event once the queue is full
                if (pending.size >= MAX_PENDING) {
                    try {
                        pending.removeAt(0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                pending.add(payload)
            }
        }
    }

    /**
     * With force true, the batch is emptied and refilled with up to BATCH_SIZE of the oldest
     * pending events. With force false, the batch is kept and only topped up. Example: with 15
     * batched and 30 pending, force false moves the first 5 and leaves 25 pending; force true
     * takes 20 and leaves 10.
     */
    @Synchronized
    fun refillBatch(force: Boolean) {
        if (force) {
            batch.clear()
            if (pending.size in 1..BATCH_SIZE) {
                batch.addAll(pending)
                pending.clear()
            } else if (pending.size > BATCH_SIZE) {
                // subList is a view, so addAll copies its elements before the removals below shift
                // pending.
                batch.addAll(pending.subList(0, BATCH_SIZE))
                runCatching {
                    repeat(BATCH_SIZE) {
                        pending.removeAt(0)
                    }
                }
            }
        } else {
            // Fill up to BATCH_SIZE from pending
            if (batch.size < BATCH_SIZE) {
                val needed = BATCH_SIZE - batch.size
                if (pending.size > needed) {
                    batch.addAll(pending.subList(0, needed))
                    runCatching {
                        repeat(needed) {
                             pending.removeAt(0)
                        }
                    }
                } else {
                    batch.addAll(pending)
                    pending.clear()
                }
            }
        }
    }
}
