package keymaterial

import app.keys.LogScope
import app.util.bytes.ByteData

/**
 * Secret key bytes (Tink's SecretBytes in the app's build): a private copy of the bytes, taken by
 * [copyFrom] only with the secret-key access token. The AEAD key builders
 * (app.ads5.AdCallbackHandler) compare the length of [keyBytes] with the parameters' key size.
 */
class KeyMaterial private constructor(@JvmField val keyBytes: ByteData) {

    /** The number of key bytes. */
    fun size(): Int = keyBytes.bytes.size

    companion object {
        @JvmStatic
        fun copyFrom(value: ByteArray, access: LogScope): KeyMaterial = KeyMaterial(ByteData.wrap(value))
    }
}
