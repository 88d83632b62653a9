package app.api

class AreaInfoFetcher(private val email:String
) {
    suspend fun fetch() : AreaInfoResponse {
        return ApiClient.apiService.getAreaInfo(
            ApiClient.getBaseUrl() + "gps/get/areaInfo",
            RequestParams.buildQueryParams(email)
        )
    }
}
