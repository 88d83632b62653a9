package eventstore

/** How much the event store may hold: its database size, and the largest payload kept inline in a row. */
class StoreLimits(@JvmField val maxBytes: Long, @JvmField val maxBlobSize: Int) {
    companion object {
        /** 10 MB of database, 80 KB inline payloads. */
        @JvmField
        val DEFAULT = StoreLimits(10L * 1024 * 1024, 80 * 1024)
    }
}
