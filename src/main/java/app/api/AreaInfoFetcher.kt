package app.api

class AreaInfoFetcher(private val key:String
) : suspend () -> Any? {
    /** The form flow.Launcher's callers use: the key, and the place they hold for the coroutine machinery (not used). */
    constructor(key: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(key)

    suspend fun fetch() : AreaInfoResponse {
        return ApiClient.apiService.getAreaInfo(
            ApiClient.getBaseUrl() + "gps/get/areaInfo",
            RequestParams.buildQueryParams(key)
        )
    }

    /** Runs [fetch] as the block flow.Launcher runs. */
    override suspend fun invoke(): Any? = fetch()
}
