package app.api

class LocationRecordFetcher(
    private val params:LinkedHashMap<String, Any> ,
    private val key:String
) : suspend () -> Any? {

    /** The form GenelysActivity builds for flow.Launcher; [continuation] is not used. */
    constructor(params: LinkedHashMap<String, String>, key: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
        this(LinkedHashMap<String, Any>(params), key)

    /** The block flow.Launcher runs: the request's answer. */
    override suspend fun invoke(): Any? = fetch()

    suspend fun fetch() : LocationRecordResponse {
        return ApiClient.apiService.getLocationRecord(
            ApiClient.getBaseUrl() + "gps/location/record",
            RequestParams.buildSignedParams(key, params) ,
            RequestParams.buildDeviceParams(key)
            )
    }
}
