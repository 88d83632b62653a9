package transport

import com.google.android.datatransport.runtime.EncodedPayload

/**
 * One event as the event store keeps it: the transport it goes out through, when it happened (wall
 * and uptime clock), its encoded payload, its optional code, product, pseudonymous id and experiment
 * blobs, and its metadata. Built by [EventRecordBuilder].
 */
class EventRecord(
    @JvmField val transportName: String,
    @JvmField val timestampMs: Long,
    @JvmField val uptimeMs: Long,
    @JvmField val payload: EncodedPayload,
    @JvmField val code: Int?,
    @JvmField val productId: Int?,
    @JvmField val pseudonymousId: String?,
    @JvmField val clearBlob: ByteArray?,
    @JvmField val encryptedBlob: ByteArray?,
    @JvmField val metadata: Map<String, String>
)
