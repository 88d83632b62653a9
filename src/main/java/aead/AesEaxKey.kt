package aead

import app.keys.CryptoKey

/**
 * An AES-EAX key as app.ads5.AdCallbackHandler.buildEaxKey returns it once it has checked the key
 * material against the parameters and the id requirement.
 */
class AesEaxKey : CryptoKey
