package text

/** Builds preference keys: a prefix followed by the parts appended to it. */
object FormatIndexMapper {
    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder = StringBuilder(prefix)
}
