package aead

import app.keys.CryptoKey

/**
 * An AES-GCM key as app.ads5.AdCallbackHandler.buildGcmKey returns it once it has checked the key
 * material against the parameters and the id requirement.
 */
class AesGcmKey : CryptoKey
