package app.keys

/**
 * The token that lets code read or copy secret key bytes (Tink's SecretKeyAccess, as
 * InsecureSecretKeyAccess hands it out): the key parsers pass [INSTANCE] to
 * keymaterial.KeyMaterial.copyFrom.
 */
enum class LogScope {
    INSTANCE
}
