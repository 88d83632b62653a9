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

    /** [context] under the name the warn-area sections read (app.paging.BuildSectionsAction). */
    @JvmStatic
    fun getContext(): Context = AppHolder.application

    /** [context] under the name the list adapters read (Modeapabl, Embfere). */
    @JvmStatic
    val appContext: Context get() = AppHolder.application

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

    /** Preferences and keys under which the language the user picked is kept. */
    const val LOCALE_PREFS = "app_locale"
    const val LOCALE_LANG_KEY = "lang"
    const val LOCALE_COUNTRY_KEY = "country"

    /** The language the user picked in the app, or the device's while none was picked. */
    @JvmStatic
    fun customLocale(): java.util.Locale {
        val prefs = AppHolder.application.getSharedPreferences(LOCALE_PREFS, Context.MODE_PRIVATE)
        val lang = prefs.getString(LOCALE_LANG_KEY, null) ?: return java.util.Locale.getDefault()
        return java.util.Locale(lang, prefs.getString(LOCALE_COUNTRY_KEY, "") ?: "")
    }

    /** A language code in its current ISO form (Java still reports Hebrew as "iw", Indonesian as "in"). */
    @JvmStatic
    fun normalizeLanguage(code: String): String = when (val c = code.lowercase(java.util.Locale.ROOT)) {
        "iw" -> "he"
        "in" -> "id"
        "ji" -> "yi"
        else -> c
    }

    /**
     * Keeps [lang]/[country] as the app's language and applies it to the app's and [activity]'s
     * resources; [recreate] redraws [activity] in it (when the language is changed from settings).
     */
    @JvmStatic
    fun applyLocale(activity: android.app.Activity, lang: String, country: String, recreate: Boolean) {
        AppHolder.application.getSharedPreferences(LOCALE_PREFS, Context.MODE_PRIVATE).edit()
            .putString(LOCALE_LANG_KEY, lang).putString(LOCALE_COUNTRY_KEY, country).apply()
        val locale = java.util.Locale(lang, country)
        java.util.Locale.setDefault(locale)
        for (res in listOf(AppHolder.application.resources, activity.resources)) {
            val config = android.content.res.Configuration(res.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            res.updateConfiguration(config, res.displayMetrics)
        }
        if (recreate && !activity.isFinishing) activity.recreate()
    }
}
