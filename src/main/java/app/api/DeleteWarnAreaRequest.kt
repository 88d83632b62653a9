package app.api

fun deleteWarnArea(
    deleteParams: Map<String, String>,
    token: String
) = suspend {
    ApiClient.retrofitService.post(
        ApiClient.getBaseUrl() + "gps/del/warn/area",
        RequestBuilder.buildParams(token, deleteParams),
        RequestBuilder.buildHeaders(token)
    )
}

/**
 * The warn-area deletion (gps/del/warn/area, [deleteWarnArea]) as the block flow.Launcher runs;
 * [continuation] is the place the callers hold for the coroutine machinery and is not used.
 */
class DeleteWarnAreaRequest(
    private val params: Map<String, String>,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = deleteWarnArea(params, token)()
}
