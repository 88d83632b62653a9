/*
 * Builds the parameter maps that the API actions send with each request. Each builder fills an
 * ordered inner map, adds a signature that AppResources.sign computes over the entries present at
 * that moment, serializes the map to JSON, and passes it to AppResources.hash with a fresh nonce.
 * The builder returns only the hashed value, under one key in an outer map. buildDeviceParams also
 * puts two entries of its own in the outer map and gathers device, build, network, screen, locale
 * and preference facts on every call, with nothing cached.
 */
package app.api

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.webkit.WebSettings
import keys.ByteKeys
import app.json.JsonParser
import app.location.PrefsHelper
import app.resources.AppResources
import app.runtime.BytesEncoder
import strings.StringDecoder
import com.bumptech.glide.AppHelpers
import com.google.gson.Gson
import java.util.Locale

object RequestParams {
    /**
     * Shared instance used only to serialize the device body; buildSignedParams serializes with
     * JsonParser instead.
     */
    val gson = Gson()

    /**
     * Wraps the caller's map as JSON next to the user id, signs those two entries, and returns a
     * single-entry map holding the hashed JSON of the signed body.
     */
    fun buildSignedParams(userId: String, params: Map<*, *>): HashMap<String, String> {
        // LinkedHashMap keeps insertion order, so the JSON and the map handed to sign list the
        // entries in the order they are added here.
        val body = LinkedHashMap<String, String>()
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = JsonParser.toJson(params)
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = userId
        // Must run after the two puts above, because sign receives this same map and so sees only
        // the entries already added.
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] =
            AppResources.sign(StringDecoder.decode(byteArrayOf(), ByteKeys.key), body)
        val result = HashMap<String, String>()
        val json = JsonParser.toJson(body)
        // The `!!` throws a NullPointerException if JsonParser.toJson returns null; a new nonce is
        // drawn on every call, so repeated calls with the same input may give different results.
        result[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = AppResources.hash(
            AppResources.generateNonce(),
            json!!
        )
        return result
    }

    /**
     * Returns an outer map with a fixed value, the plain user id and the hashed, signed device
     * body; extras are merged into the signed body and never into the outer map.
     */
    fun buildDeviceParams(userId: String, vararg extras: Pair<String, String>): HashMap<String, String> {
        val result = HashMap<String, String>()
        // Both the key and the value here are fixed decoded constants, identical on every call.
        result[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        result[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = userId
        val body = LinkedHashMap<String, String>()
        val context = AppHelpers.appContext()
        // Falls back to "" when the preference has no stored value.
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] =
            PrefsHelper.getString(context, StringDecoder.decode(byteArrayOf(), ByteKeys.key), "")
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = userId
        // A null from the secure settings lookup becomes "" so that every value in the body is a
        // string.
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] =
            Settings.Secure.getString(context.contentResolver, StringDecoder.decode(byteArrayOf(), ByteKeys.key)) ?: ""
        // These two entries are always sent as empty strings.
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = ""
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = ""
        // When the decoded property name is empty, no system property is read and userAgent stays
        // null.
        val userAgent = StringDecoder.decode(byteArrayOf(), ByteKeys.key).let { if (it.isEmpty()) null else System.getProperty(it) }
        // A null or blank property value falls back to the WebView default user agent string.
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] =
            if (!userAgent.isNullOrBlank()) userAgent else WebSettings.getDefaultUserAgent(context)
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = Build.CPU_ABI
        // Screen density in dots per inch as text; a 440 dpi screen gives "440".
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = Resources.getSystem().displayMetrics.densityDpi.toString()
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = Build.MODEL
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = Build.BRAND
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = Build.VERSION.RELEASE
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = Build.VERSION.SDK_INT.toString()
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = context.packageName
        // Gives "" when the package name is blank or the package lookup throws
        // NameNotFoundException; any other exception propagates to the caller.
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = try { val pkg = context.packageName; if (pkg.isNullOrBlank()) "" else context.packageManager.getPackageInfo(pkg, 0).let { if (it != null) it.versionName else "" } } catch (e: PackageManager.NameNotFoundException) { e.printStackTrace(); "" }
        // Uses "-1" when the package name is blank, when the package info or its version code is
        // null, or when the lookup throws NameNotFoundException.
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = try { val pkg = context.packageName; if (pkg.isNullOrBlank()) "-1" else context.packageManager.getPackageInfo(pkg, 0)?.versionCode?.toString() ?: "-1" } catch (e: PackageManager.NameNotFoundException) { e.printStackTrace(); "-1" }
        // Connection kind: ethernet first, then the active network's type and mobile generation
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = when {
            (context.getSystemService(StringDecoder.decode(byteArrayOf(), ByteKeys.key)) as? ConnectivityManager)?.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)?.state?.let {
                // Only CONNECTED or CONNECTING counts as ethernet; any other state, a missing
                // ConnectivityManager or missing ethernet info reaches the `== true` test as false
                // and falls through.
                it == NetworkInfo.State.CONNECTED || it == NetworkInfo.State.CONNECTING
            } == true -> "NETWORK_ETHERNET"
            else -> {
                val cm = context.getSystemService(StringDecoder.decode(byteArrayOf(), ByteKeys.key)) as? ConnectivityManager
                val info = cm?.activeNetworkInfo
                // Having no active network, or an active network that is not available, is
                // reported as NETWORK_NO before the type is examined.
                if (info == null || !info.isAvailable) "NETWORK_NO"
                else when (info.type) {
                    ConnectivityManager.TYPE_WIFI -> "NETWORK_WIFI"
                    // Maps the mobile subtype to a generation label, for example HSPAP gives
                    // NETWORK_3G, while LTE and IWLAN both give NETWORK_4G.
                    ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GSM,
                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN -> "NETWORK_2G"
                        TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_TD_SCDMA, TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EHRPD -> "NETWORK_3G"
                        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "NETWORK_4G"
                        TelephonyManager.NETWORK_TYPE_NR -> "NETWORK_5G"
                        else -> {
                            val name = info.subtypeName
                            // For an unlisted subtype, a case-insensitive match of the subtype
                            // name against any of three names gives NETWORK_3G; anything else
                            // gives NETWORK_UNKNOWN.
                            if (name.equals(StringDecoder.decode(byteArrayOf(), ByteKeys.key), true) ||
                                name.equals(StringDecoder.decode(byteArrayOf(), ByteKeys.key), true) ||
                                name.equals(StringDecoder.decode(byteArrayOf(), ByteKeys.key), true)
                            ) "NETWORK_3G" else "NETWORK_UNKNOWN"
                        }
                    }
                    else -> "NETWORK_UNKNOWN"
                }
            }
        }
        // Joins width and height with "*", as in "1080*2400"; the height is the real display size
        // and becomes -1 when no WindowManager is available.
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = "${BytesEncoder.getScreenWidth()}*${
            run {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                if (wm != null) { val pt = Point(); wm.defaultDisplay.getRealSize(pt); pt.y }
                else -1
            }
        }"
        // Only the language code of the default locale is sent, such as "en", without the country.
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = Locale.getDefault().language
        val app = AppHelpers.appContext()
        // This and the next entry fall back to "" when the preference is missing.
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = PrefsHelper.getString(app, StringDecoder.decode(byteArrayOf(), ByteKeys.key), "")
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = PrefsHelper.getString(app, StringDecoder.decode(byteArrayOf(), ByteKeys.key), "")
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = StringDecoder.decode(byteArrayOf(), ByteKeys.key)

        // Extras go in after the fixed fields, so an extra that reuses a key overwrites that value
        // but keeps the key's original position in the ordered map.
        extras.forEach { (key, value) -> body[key] = value }
        // toMap() passes sign a copy, so the signature covers every entry added above, extras
        // included, but not the signature entry itself.
        body[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] =
            AppResources.sign(StringDecoder.decode(byteArrayOf(), ByteKeys.key), body.toMap())

        // The hashed body becomes the third entry of the outer map, next to the two plain entries
        // put there at the start.
        result[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = AppResources.hash(AppResources.generateNonce(), gson.toJson(body))
        return result
    }

    /** The device map of a read-only call (sent in the query). */
    fun buildQueryParams(userId: String): HashMap<String, String> = buildDeviceParams(userId)
}
