package crypto

import java.security.GeneralSecurityException

/**
 * Gives the JCE engine for an algorithm name: Tink's EngineFactory policy, which tink-android keeps
 * package-private, so the app's merged class (app.bridge.MultiTypeAdapter) implements this one.
 * The default policy asks the engine wrapper (Tink's EngineWrapper) with no preferred provider.
 */
interface EngineSource {
    @Throws(GeneralSecurityException::class)
    fun getInstance(s: String): Any
}
