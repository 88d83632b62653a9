package app.api

class WarnAreaCreator(
    private val params:Map<String, Any>,
    private val key:String
) {
    suspend fun fetch() :ArrayList<WarnAreaItem> {
        return ApiClient.apiService.createWarnArea(
            ApiClient.getBaseUrl() + "gps/create/warn/area",
            RequestParams.buildSignedParams(key, params) ,
            RequestParams.buildDeviceParams(key)
        )
    }
}
