package app.api

/**
 * Following a friend by the share code they gave (gps/follow/friends) as the block flow.Launcher
 * runs: [params] hold the code, [sign] is the request's timestamp; [continuation] is the place the
 * callers hold for the coroutine machinery and is not used.
 */
class ShareCodeRequest(
    private val params: Map<*, *>,
    private val sign: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = FollowFriendsAction(params, sign).execute()
}
