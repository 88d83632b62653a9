/*
 * Stand-in for the key holder of the app's hidden strings: it holds no key, and the stand-in
 * decoder (strings.StringDecoder) decodes nothing. Every other spelling of the key holder
 * (CryptoKeys, DecoderKey, ByteConstants, KeyCodes, ...) is pointed here by its import.
 */
package keys

import strings.StringDecoder

object ByteKeys {
    @JvmField val KEY = ByteArray(0)
    @JvmField val key = KEY
    @JvmField val defaultKey = KEY
    @JvmField val stringKey = KEY
    @JvmField val value = KEY
    @JvmField val VALUE = KEY
    @JvmField val bytes = KEY
    @JvmField val ZERO = KEY
    @JvmField val ENC_DEC_KEY = KEY
    @JvmField val decodeKey = KEY

    /** The one-argument form the Java tables call. */
    @JvmStatic
    fun decode(bytes: ByteArray): String = StringDecoder.decode(bytes, KEY)

    /** Network names by id are hidden too: the id as it stands, read as text. */
    @JvmStatic
    fun keyName(id: Int): String = id.toString()

    /** Adapter class names map to hidden network names: the name as it stands. */
    @JvmStatic
    fun normalize(name: String): String = name
}
