package app.api

/**
 * One page of warn-area records (gps/area/all/record) as the block flow.Launcher runs; [continuation]
 * is the place the callers hold for the coroutine machinery and is not used.
 */
class AreaRecordRequest(
    private val params: Map<String, Any>,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = AllAreaRecordFetcher(params, key).fetch()
}
