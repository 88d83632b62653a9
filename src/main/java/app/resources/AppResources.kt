package app.resources

import android.content.Context
import app.common.AppHolder
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/** The application context and the signing and packing of API request bodies. */
object AppResources {

    @JvmStatic
    fun context(): Context = AppHolder.application

    /** MD5 (hex) of the body's entries sorted by key, as `k=v&...`, followed by [secret]. */
    @JvmStatic
    fun sign(secret: String, body: Map<String, String>): String {
        val text = body.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + secret
        return MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }

    /** A random 16-character hex nonce. */
    @JvmStatic
    fun generateNonce(): String {
        val bytes = ByteArray(8)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /** Packs a JSON body for the wire: the nonce, then the JSON in Base64 (URL-safe, no padding). */
    @JvmStatic
    fun hash(nonce: String, json: String): String =
        nonce + Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
