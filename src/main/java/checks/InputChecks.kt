package checks

import strings.StringDecoder

/**
 * The null check the app runs on a hidden value before it reads a setting under it: decodes
 * [bytes] with [key] through the project's one decoder and fails, naming [label], when nothing
 * comes back. ad.display.AdManager spells the same check StringVerifier.verify.
 */
object InputChecks {

    @JvmStatic
    fun checkDecoded(bytes: ByteArray, key: ByteArray, expression: String, source: String, label: String): String =
        requireNotNull(StringDecoder.decode(bytes, key) as String?) { "$label: $expression ($source) decoded to null" }

    @JvmStatic
    fun verify(bytes: ByteArray, key: ByteArray, expression: String, source: String, label: String): String =
        checkDecoded(bytes, key, expression, source, label)
}
