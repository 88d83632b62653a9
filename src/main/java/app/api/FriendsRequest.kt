package app.api

/**
 * The friends list (gps/friends) as the block flow.Launcher runs; [continuation] is the place the
 * callers hold for the coroutine machinery and is not used.
 */
class FriendsRequest(private val key: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = FetchFriendsAction(key).execute()
}
