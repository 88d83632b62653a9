package app.keys

/**
 * A parsed key (Tink's Key in the app's build): what the key parsers (app.ui6.KeyParser) return,
 * e.g. aead.AesEaxKey or aead.ChaCha20Poly1305Key.
 */
interface CryptoKey
