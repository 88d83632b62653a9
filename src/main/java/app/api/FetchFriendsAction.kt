/*
 * Sends a GET to the gps/friends path, carrying only the device map built for this user.
 */
package app.api

class FetchFriendsAction(private val userId: String) {

    suspend fun execute(): Any? {
        val api = ApiClient.service
        val url = ApiClient.getBaseUrl() + "gps/friends"
        return api.get(url, RequestParams.buildDeviceParams(userId))
    }
}
