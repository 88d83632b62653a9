package aead

import app.keys.CryptoKey

/**
 * An AES-GCM-SIV key as app.ads5.AdCallbackHandler.buildGcmSivKey returns it once it has checked the key
 * material against the parameters and the id requirement.
 */
class AesGcmSivKey : CryptoKey
