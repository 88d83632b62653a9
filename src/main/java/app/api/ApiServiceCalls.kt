package app.api

import app.common.AppHolder
import app.location.PrefsHelper
import keys.ByteKeys
import service.ApiService
import strings.StringDecoder

// The calls ApiClient makes on the service by their own names, each on its gps endpoint.

/**
 * A code with a number (ApiClient.postWithParams), sent to gps/follow/friends: a friend's code and
 * the "may see me" switch (1 on, 0 off; the friends screen), or a code entered in the share
 * screen's dialog (0).
 */
suspend fun ApiService.postParams(params: Map<String, Any>, sign: String): Any? =
    FollowFriendsAction(params, sign).execute()

/** A code submitted (by hand or pending from a link): follows the member with that code (gps/follow/friends). */
suspend fun ApiService.followByCode(params: Map<String, Any>, sign: String): Any? =
    FollowFriendsAction(params, sign).execute()

/** The members list (gps/friends). */
suspend fun ApiService.fetchFriends(sign: String): Any? = FetchFriendsAction(sign).execute()

/**
 * This device's user record (gps/user/info); its share code is kept in the preferences, where the
 * share screen reads it (LaunffeActivity, handlers.FetchCallback).
 */
suspend fun ApiService.fetchStatus(): Any? = UserInfoFetcher().fetch().also { info ->
    val key = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
    info.firstOrNull()?.get(key)?.takeIf { it.isJsonPrimitive }?.let { PrefsHelper.putString(AppHolder.application, key, it.asString) }
}
