package aead

import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.aead.AesGcmSivParameters
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters

/**
 * The app's build merged Tink's five output-prefix Variant classes (AesEaxParameters.Variant,
 * AesGcmParameters.Variant, AesGcmSivParameters.Variant, ChaCha20Poly1305Parameters.Variant and
 * XChaCha20Poly1305Parameters.Variant) into one class whose constants carry the key type in their
 * names. Tink 1.9.0 has no such class, so this table names the real Tink constants under the merged
 * names the key parsers (app.dispatch4.CallbackDispatcher kinds 11 to 15) and the key builders
 * (app.ads5.AdCallbackHandler) use; ONE_PREFIX is TINK, ZERO_PREFIX is CRUNCHY.
 */
object Variant {
    @JvmField val EAX_TINK: AesEaxParameters.Variant = AesEaxParameters.Variant.TINK
    @JvmField val EAX_CRUNCHY: AesEaxParameters.Variant = AesEaxParameters.Variant.CRUNCHY
    @JvmField val EAX_NO_PREFIX: AesEaxParameters.Variant = AesEaxParameters.Variant.NO_PREFIX
    @JvmField val GCM_TINK: AesGcmParameters.Variant = AesGcmParameters.Variant.TINK
    @JvmField val GCM_CRUNCHY: AesGcmParameters.Variant = AesGcmParameters.Variant.CRUNCHY
    @JvmField val GCM_NO_PREFIX: AesGcmParameters.Variant = AesGcmParameters.Variant.NO_PREFIX
    @JvmField val GCM_SIV_TINK: AesGcmSivParameters.Variant = AesGcmSivParameters.Variant.TINK
    @JvmField val GCM_SIV_CRUNCHY: AesGcmSivParameters.Variant = AesGcmSivParameters.Variant.CRUNCHY
    @JvmField val GCM_SIV_NO_PREFIX: AesGcmSivParameters.Variant = AesGcmSivParameters.Variant.NO_PREFIX
    @JvmField val CHACHA_TINK: ChaCha20Poly1305Parameters.Variant = ChaCha20Poly1305Parameters.Variant.TINK
    @JvmField val CHACHA_CRUNCHY: ChaCha20Poly1305Parameters.Variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY
    @JvmField val CHACHA_NO_PREFIX: ChaCha20Poly1305Parameters.Variant = ChaCha20Poly1305Parameters.Variant.NO_PREFIX
    @JvmField val XCHACHA_TINK: XChaCha20Poly1305Parameters.Variant = XChaCha20Poly1305Parameters.Variant.TINK
    @JvmField val XCHACHA_CRUNCHY: XChaCha20Poly1305Parameters.Variant = XChaCha20Poly1305Parameters.Variant.CRUNCHY
    @JvmField val XCHACHA_NO_PREFIX: XChaCha20Poly1305Parameters.Variant = XChaCha20Poly1305Parameters.Variant.NO_PREFIX

    @JvmField val EAX_ONE_PREFIX: AesEaxParameters.Variant = EAX_TINK
    @JvmField val EAX_ZERO_PREFIX: AesEaxParameters.Variant = EAX_CRUNCHY
    @JvmField val GCM_ONE_PREFIX: AesGcmParameters.Variant = GCM_TINK
    @JvmField val GCM_ZERO_PREFIX: AesGcmParameters.Variant = GCM_CRUNCHY
    @JvmField val GCM_SIV_ONE_PREFIX: AesGcmSivParameters.Variant = GCM_SIV_TINK
    @JvmField val GCM_SIV_ZERO_PREFIX: AesGcmSivParameters.Variant = GCM_SIV_CRUNCHY
}
