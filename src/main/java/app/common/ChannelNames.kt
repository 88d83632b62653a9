package app.common

/** Text keys built from a number: LoadingOverlay keys its pending timeouts by the layout's hash. */
object ChannelNames {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun keyOf(value: Int, prefix: String): String = prefix + value

    /** The intent action for request [value]: [prefix] followed by the number (widget and notification taps). */
    @JvmStatic
    fun actionName(value: Int, prefix: String): String = prefix + value

    /** A notification channel's or action's name for [value]: [prefix] followed by the number. */
    @JvmStatic
    fun getName(value: Int, prefix: String): String = prefix + value

    /** A message in parts: [prefix], [first], [separator], [second], [suffix]. */
    @JvmStatic
    fun join(first: Int, second: Int, prefix: String, separator: String, suffix: String): String =
        prefix + first + separator + second + suffix

    /** [first], [second] and [third] in one string (Lottie's network cache file names). */
    @JvmStatic
    fun join(first: String, second: String, third: String): String = first + second + third
}
