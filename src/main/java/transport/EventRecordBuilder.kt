/*
 * Holds an event record's fields as nullable properties that callers set one by one. A single call
 * to build then turns them into an EventRecord.
 */
package transport

import com.google.android.datatransport.runtime.EncodedPayload

/** Collects the fields of an [EventRecord]; [build] checks that the required ones are set. */
class EventRecordBuilder {
    var transportName: String? = null
    var timestampMs: Long? = null
    var uptimeMs: Long? = null
    var payload: EncodedPayload? = null
    var code: Int? = null
    var productId: Int? = null
    var pseudonymousId: String? = null
    var clearBlob: ByteArray? = null
    var encryptedBlob: ByteArray? = null
    var metadata: MutableMap<String, String>? = null

    /**
     * Checks the four required fields in order and throws IllegalStateException naming the first
     * one left unset. The optional fields pass through as null, and unset metadata becomes an
     * empty map.
     */
    fun build(): EventRecord = EventRecord(
        transportName ?: throw IllegalStateException("Missing required properties: transportName"),
        timestampMs ?: throw IllegalStateException("Missing required properties: timestampMs"),
        uptimeMs ?: throw IllegalStateException("Missing required properties: uptimeMs"),
        payload ?: throw IllegalStateException("Missing required properties: payload"),
        code,
        productId,
        pseudonymousId,
        clearBlob,
        encryptedBlob,
        metadata ?: HashMap()
    )
}
