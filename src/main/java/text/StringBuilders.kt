package text

/** StringBuilder helpers for the toString() of data classes. */
object StringBuilders {
    @JvmStatic
    fun appendLast(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
