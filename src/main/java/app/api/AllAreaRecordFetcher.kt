package app.api

class AllAreaRecordFetcher(
    private val params:Map<String, Any>,
    private val key:String
) {
    suspend fun fetch() :AreaRecordResponse{
        return ApiClient.apiService.getAllAreaRecord(
            ApiClient.getBaseUrl() + "gps/area/all/record",
            RequestParams.buildSignedParams(key, params) ,
            RequestParams.buildDeviceParams(key)
        )
    }
}
