package aead

/**
 * Tink's AesGcmSivParameters in the app's build: the key size in bytes and the output-prefix
 * [variant]. Built by the AES-GCM-SIV key parser (app.dispatch4.CallbackDispatcher kind 13) and
 * checked by AdCallbackHandler.buildGcmSivKey.
 */
class AesGcmSivParameters(
    val keySizeBytes: Int,
    val variant: Variant,
)
