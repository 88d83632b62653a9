package text

/** StringBuilder helpers for the toString() of data classes. */
object StringBuilders {
    @JvmStatic
    fun appendLast(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** [builder] with [first] and [second] appended, as text (an exception message built in parts). */
    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String, second: String): String =
        builder.append(first).append(second).toString()
}
