package app.api

class AreaNoticeFetcher(private val email:String
) {
    suspend fun fetch() :ArrayList<AreaNoticeBody> {
        return ApiClient.apiService.getAreaNoticeRecord(
            ApiClient.getBaseUrl() + "gps/area/notice/record",
            RequestParams.buildQueryParams(email)
        )
    }
}
