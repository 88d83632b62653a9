package aead

/**
 * Tink's AesGcmParameters in the app's build: key size, IV size and tag size in bytes, and the
 * output-prefix [variant]. Built by the AES-GCM key parser (app.dispatch4.CallbackDispatcher kind
 * 12) and checked by AdCallbackHandler.buildGcmKey.
 */
class AesGcmParameters(
    val keySizeBytes: Int,
    val ivSizeBytes: Int,
    val tagSizeBytes: Int,
    val variant: Variant,
)
