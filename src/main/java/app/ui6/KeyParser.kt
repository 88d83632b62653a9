package app.ui6

import com.google.crypto.tink.Key
import java.security.GeneralSecurityException

/**
 * Turns a serialized key record ([LayoutBinding] in its key-record form: type URL, key proto,
 * output prefix type, id requirement) into a key (Tink's KeyParser.KeyParsingFunction in the
 * app's build). The AEAD parsers are app.dispatch4.CallbackDispatcher kinds 11 to 15.
 */
fun interface KeyParser {
    @Throws(GeneralSecurityException::class)
    fun parseKey(keyUri: LayoutBinding): Key
}
