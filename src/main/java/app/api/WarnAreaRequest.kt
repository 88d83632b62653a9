package app.api

/**
 * Saving a warn area that already exists (the warn-area editor, app.map.SharePanelCallback) as the
 * block flow.Launcher runs: [params] are the area's fields plus its id, [sign] the request's
 * timestamp; [continuation] is the place the callers hold for the coroutine machinery and is not
 * used. The backend takes the area with its id through the same call that creates areas
 * (gps/create/warn/area), as an update of that area.
 */
class WarnAreaRequest(
    private val params: Map<String, Any?>,
    private val sign: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = WarnAreaCreator(params, sign, null).fetch()
}
