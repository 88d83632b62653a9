package models

/**
 * Why the event store dropped events (the store's log_event_dropped table keeps the [code]); a
 * [TimedInflater] pairs one with the number of events dropped for it.
 */
enum class DropReason(val code: Int) : TimedPayload {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6)
}
