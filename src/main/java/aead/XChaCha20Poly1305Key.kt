package aead

import app.keys.CryptoKey
import keymaterial.KeyMaterial
import java.security.GeneralSecurityException

/**
 * Tink's XChaCha20Poly1305Key in the app's build: a 32-byte key, its output-prefix [variant] and
 * its id requirement (null exactly for NO_PREFIX keys). Made by [create], which the
 * XChaCha20-Poly1305 key parser (app.dispatch4.CallbackDispatcher kind 15) calls.
 */
class XChaCha20Poly1305Key private constructor(
    val variant: Variant,
    val keyMaterial: KeyMaterial,
    val idRequirement: Int?,
) : CryptoKey {
    companion object {
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun create(variant: Variant, keyMaterial: KeyMaterial, idRequirement: Int?): XChaCha20Poly1305Key {
            if (variant != Variant.XCHACHA_NO_PREFIX && idRequirement == null) {
                throw GeneralSecurityException("For given Variant $variant the value of idRequirement must be non-null")
            }
            if (variant == Variant.XCHACHA_NO_PREFIX && idRequirement != null) {
                throw GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null")
            }
            if (keyMaterial.size() != 32) {
                throw GeneralSecurityException(
                    "XChaCha20Poly1305 key must be constructed with key of length 32 bytes, not " + keyMaterial.size())
            }
            return XChaCha20Poly1305Key(variant, keyMaterial, idRequirement)
        }
    }
}
