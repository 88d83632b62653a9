package app.analytics2

import strings.StringDecoder

/** Builds the attribution parameters: hidden names read through the one decoder. */
object ParamEncoder {
    /** Reads [bytes] with [key] (the stand-in decoder) and returns it; [fallback] when it reads "". */
    @JvmStatic
    fun storeEncoded(bytes: ByteArray, key: ByteArray, name: String, fallback: String, source: String): String {
        val decoded = StringDecoder.decode(bytes, key)
        return if (decoded.isEmpty()) fallback else decoded
    }

    /** The parameter [name] = [value]. */
    @JvmStatic
    fun encodePair(name: String, source: String, alias: String, value: String?): Pair<String, String?> =
        Pair(name.ifEmpty { alias }, value)
}
