/*
 * Value pairing a string key with a float scale and a fixed code. Equality, hashing and the text
 * form are all built from these three.
 */
package app.ads5

import keys.ByteKeys as CommonKey
import strings.StringDecoder as StringCipher
import app.util.HashUtils

class ScaledKey(@JvmField val key: String, @JvmField val scale: Float) {
    @JvmField val code: Int = 0x8A8

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaledKey) return false
        // code holds the same constant in every instance, so only key and scale can differ.
        // compareTo makes NaN scales equal and keeps 0.0 and -0.0 apart, matching Float.hashCode.
        return key == other.key && code == other.code && scale.compareTo(other.scale) == 0
    }

    override fun hashCode(): Int = HashUtils.combine(code, key.hashCode() * 31, 31) + scale.hashCode()

    override fun toString(): String =
        StringCipher.decode(byteArrayOf(), CommonKey.KEY) + key +
            StringCipher.decode(byteArrayOf(), CommonKey.KEY) + code +
            StringCipher.decode(byteArrayOf(), CommonKey.KEY) + scale + ")"
}
