/*
 * Stand-in for the app's hidden-string decoder: it decodes nothing. The app's strings are kept
 * hidden in its code; this stand-in returns the bytes as they stand, read as text, so an empty
 * array reads as "". Every other spelling of the decoder (StringCipher, StringDecryptor, ...) is
 * pointed here by its import.
 */
package strings

object StringDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: ByteArray): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: ByteArray): String = decode(bytes, key)

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: ByteArray): String = decode(bytes, key)

    @JvmStatic
    fun decryptString(bytes: ByteArray, key: ByteArray): String = decode(bytes, key)

    /** The form `StringDecoder.ByteStrings.decode(...)` calls. */
    object ByteStrings {
        @JvmStatic
        fun decode(bytes: ByteArray, key: ByteArray): String = StringDecoder.decode(bytes, key)
    }
}

/** The extension forms `bytes.decode(key)` and `bytes.decrypt(key)`. */
fun ByteArray.decode(key: ByteArray): String = StringDecoder.decode(this, key)

fun ByteArray.decrypt(key: ByteArray): String = StringDecoder.decode(this, key)
