package attribution

import android.content.Context

/**
 * The attribution state the telemetry code shares: whether the advertising id was stored and
 * sent ([idStored]) and whether tracking has been turned off ([isDisabled]).
 */
object TrackingParams {
    @JvmStatic
    @Volatile
    var idStored = false

    @Volatile
    private var disabledFlag = false

    @JvmStatic
    val isDisabled: Boolean
        get() = disabledFlag

    @JvmStatic
    fun setDisabled(value: Boolean) {
        disabledFlag = value
    }

    /**
     * The headers of a telemetry request: the app's package, the session, the user and the request.
     * They are put into [sink] too.
     */
    @JvmStatic
    fun collectParams(context: Context, sink: HashMap<String, *>, session: String, user: String, request: String): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["package"] = context.packageName
        headers["session"] = session
        headers["user"] = user
        headers["request"] = request
        @Suppress("UNCHECKED_CAST")
        (sink as HashMap<String, Any>).putAll(headers)
        return headers
    }
}
