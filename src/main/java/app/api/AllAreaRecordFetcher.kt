package app.api

class AllAreaRecordFetcher(
    private val params:Map<String, Any>,
    private val key:String
) : suspend () -> Any? {

    /** The form FinmanitActivity builds for flow.Launcher; [continuation] is not used. */
    constructor(params: Map<String, Any>, key: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(params, key)

    /** The block flow.Launcher runs: the request's answer. */
    override suspend fun invoke(): Any? = fetch()

    suspend fun fetch() :AreaRecordResponse{
        return ApiClient.apiService.getAllAreaRecord(
            ApiClient.getBaseUrl() + "gps/area/all/record",
            RequestParams.buildSignedParams(key, params) ,
            RequestParams.buildDeviceParams(key)
        )
    }
}
