/*
 * Sends a friend-deletion request built from the given parameters and key, and returns the
 * server's list of items.
 */
package app.api

class FriendsDeleter(
    private val params:Map<String, Any>,
    private val key:String
) {
    suspend fun fetch() :ArrayList<DeleteFriendItem> {
        // Both parameter maps are built from the same key, and only the first also takes params.
        return ApiClient.apiService.deleteFriends(
            ApiClient.getBaseUrl() + "gps/delete/friends",
            RequestParams.buildSignedParams(key, params) ,
            RequestParams.buildDeviceParams(key)
        )
    }
}
