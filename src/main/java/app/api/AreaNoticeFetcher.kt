/*
 * Fetches the notice records for an area key, sending the key as query parameters.
 */
package app.api

class AreaNoticeFetcher(private val key:String
) {
    suspend fun fetch() :ArrayList<AreaNoticeBody> {
        return ApiClient.apiService.getAreaNoticeRecord(
            ApiClient.getBaseUrl() + "gps/area/notice/record",
            RequestParams.buildQueryParams(key)
        )
    }
}
