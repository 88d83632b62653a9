package app.api

class AreaInfoFetcher(private val email:String
) : suspend () -> Any? {
    /** The form flow.Launcher's callers use: the key, and the place they hold for the coroutine machinery (not used). */
    constructor(email: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(email)

    suspend fun fetch() : AreaInfoResponse {
        return ApiClient.apiService.getAreaInfo(
            ApiClient.getBaseUrl() + "gps/get/areaInfo",
            RequestParams.buildQueryParams(email)
        )
    }

    /** Runs [fetch] as the block flow.Launcher runs. */
    override suspend fun invoke(): Any? = fetch()
}
