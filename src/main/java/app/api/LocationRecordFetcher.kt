package app.api

class LocationRecordFetcher(
    private val params:LinkedHashMap<String, Any> ,
    private val key:String
) {
    suspend fun fetch() : LocationRecordResponse {
        return ApiClient.apiService.getLocationRecord(
            ApiClient.getBaseUrl() + "gps/location/record",
            RequestParams.buildSignedParams(key, params) ,
            RequestParams.buildDeviceParams(key)
            )
    }
}
