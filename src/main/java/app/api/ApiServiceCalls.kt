package app.api

import service.ApiService

// The calls ApiClient makes on the service by their own names, each on its gps endpoint.

/** A value entered in the share-code dialog: follows the member with that code (gps/follow/friends). */
suspend fun ApiService.postParams(params: Map<String, Any>, sign: String): Any? =
    FollowFriendsAction(params, sign).execute()

/** A code submitted (by hand or pending from a link): follows the member with that code (gps/follow/friends). */
suspend fun ApiService.LogSaveVersion(params: Map<String, Any>, sign: String): Any? =
    FollowFriendsAction(params, sign).execute()

/** The members list (gps/friends). */
suspend fun ApiService.logSaveChannel(sign: String): Any? = FetchFriendsAction(sign).execute()

/** This device's user record, with its share code (gps/user/info). */
suspend fun ApiService.fetchStatus(): Any? = UserInfoFetcher().fetch()
