/*
 * Posts the caller's map to the gps/follow/friends path as the signed request body, with the
 * user's device map sent alongside it.
 */
package app.api

class FollowFriendsAction(private val params: Map<*, *>, private val userId: String) {

    suspend fun execute(): Any? {
        val api = ApiClient.service
        val url = ApiClient.getBaseUrl() + "gps/follow/friends"
        return api.post(url, RequestParams.buildSignedParams(userId, params), RequestParams.buildDeviceParams(userId))
    }
}
