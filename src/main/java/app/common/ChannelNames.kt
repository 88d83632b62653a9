package app.common

/** Text keys built from a number: LoadingOverlay keys its pending timeouts by the layout's hash. */
object ChannelNames {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun keyOf(value: Int, prefix: String): String = prefix + value
}
