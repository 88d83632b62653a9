/*
 * Requests user info, building the device parameters from the current time in milliseconds instead
 * of a key.
 */
package app.api

class UserInfoFetcher {
    suspend fun fetch() :ArrayList<UserInfoResponse> {
        return ApiClient.apiService.getUserInfo(
            ApiClient.getBaseUrl() + "gps/user/info",
            RequestParams.buildDeviceParams(System.currentTimeMillis().toString())
        )
    }
}
