package app.api

fun deleteWarnArea(
    deleteParams: Map<String, String>,
    token: String
) = suspend {
    ApiClient.retrofitService.post(
        ApiClient.gps + "gps/del/warn/area",
        RequestBuilder.buildParams(token, deleteParams),
        RequestBuilder.buildHeaders(token)
    )
}
