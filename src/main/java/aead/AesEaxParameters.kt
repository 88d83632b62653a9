package aead

/**
 * Tink's AesEaxParameters in the app's build: key size, IV size and tag size in bytes, and the
 * output-prefix [variant]. Built by the AES-EAX key parser (app.dispatch4.CallbackDispatcher kind
 * 11) and checked by AdCallbackHandler.buildEaxKey.
 */
class AesEaxParameters(
    val keySizeBytes: Int,
    val ivSizeBytes: Int,
    val tagSizeBytes: Int,
    val variant: Variant,
)
