package aead

/**
 * The output-prefix variant of an AEAD key's parameters: Tink's AesEaxParameters.Variant,
 * AesGcmParameters.Variant, AesGcmSivParameters.Variant, ChaCha20Poly1305Parameters.Variant and
 * XChaCha20Poly1305Parameters.Variant, which the app's build merged into this one class. A TINK key
 * puts 0x01 and its id before each ciphertext, a CRUNCHY (legacy) key 0x00 and its id, a NO_PREFIX
 * key nothing. The key builders in app.ads5.AdCallbackHandler read TINK as ONE_PREFIX and CRUNCHY
 * as ZERO_PREFIX: those names (companion) are the same values.
 */
enum class Variant(private val label: String) {
    EAX_TINK("TINK"),
    EAX_CRUNCHY("CRUNCHY"),
    EAX_NO_PREFIX("NO_PREFIX"),
    GCM_TINK("TINK"),
    GCM_CRUNCHY("CRUNCHY"),
    GCM_NO_PREFIX("NO_PREFIX"),
    GCM_SIV_TINK("TINK"),
    GCM_SIV_CRUNCHY("CRUNCHY"),
    GCM_SIV_NO_PREFIX("NO_PREFIX"),
    CHACHA_TINK("TINK"),
    CHACHA_CRUNCHY("CRUNCHY"),
    CHACHA_NO_PREFIX("NO_PREFIX"),
    XCHACHA_TINK("TINK"),
    XCHACHA_CRUNCHY("CRUNCHY"),
    XCHACHA_NO_PREFIX("NO_PREFIX");

    override fun toString(): String = label

    companion object {
        @JvmField val EAX_ONE_PREFIX = EAX_TINK
        @JvmField val EAX_ZERO_PREFIX = EAX_CRUNCHY
        @JvmField val GCM_ONE_PREFIX = GCM_TINK
        @JvmField val GCM_ZERO_PREFIX = GCM_CRUNCHY
        @JvmField val GCM_SIV_ONE_PREFIX = GCM_SIV_TINK
        @JvmField val GCM_SIV_ZERO_PREFIX = GCM_SIV_CRUNCHY
    }
}
