/*
 * Keeps app-wide state in a companion (the application, remote config, last revenue precision and
 * an enabled flag) and wraps SharedPreferences reads and writes for booleans, floats and longs.
 * trackAdPlatform checks for a VPN interface or a system property and, when one is found, sends an
 * event naming the ad network, guarded by a per-day boolean flag keyed on the local day's start in
 * milliseconds. initialize must run before getApplication, getAppContext or trackAdPlatform,
 * because they read a lateinit field. As an AppsFlyer request listener, its callbacks go to
 * logDebug, which discards them.
 */
package app.tracking2

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import app.ads.sync.ListRowBinding
import app.ads5.AppConfigurator
import strings.StringDecoder
import events.CallbackRegistry
import lormevo.auggruit.flashorit.technusio.Fundnles
import keys.ByteKeys as ByteConstants
import app.network.NetworkUtils
import app.prefs2.AppSettings
import app.prefs2.SharedPrefs
import text.FormatIndexMapper
import java.util.TimeZone

class AppsFlyerHelper : AppsFlyerRequestListener {

    fun trackAdPlatform(networkName: String): Boolean {
        // The VPN check runs on every call, and its result is returned whether or not an event is
        // sent, so callers learn of a VPN even on days already flagged.
        val vpnDetected = NetworkUtils.hasVpnInterface(getApplication(this)) || NetworkUtils.hasSystemProperty()
        if (vpnDetected) {
            val type = StringDecoder.decode(byteArrayOf(), ByteConstants.ZERO)
            val matches = type == StringDecoder.decode(byteArrayOf(), ByteConstants.ZERO)
            val trackingPrefix = AppSettings.TIMESTAMP_KEY
            if (!matches) {
                getBooleanPreference(
                    FormatIndexMapper.newBuilder(trackingPrefix).append(getDayStartMillis(dayInstance)).toString(),
                    false
                )
            }
            // Check if tracked today
            val alreadyTracked = getBooleanPreference(
                FormatIndexMapper.newBuilder(trackingPrefix).append(getDayStartMillis(dayInstance)).toString(),
                false
            )

            // Only the flag for the previous day is removed, so flags from earlier days remain
            // when no call happened on an intervening day.
            if (!alreadyTracked) {
                removePreference(
                    FormatIndexMapper.newBuilder(trackingPrefix).append(dayInstance.getPreviousDayStart()).toString()
                )

                // Mark as tracked for today
                saveBoolean(instance, trackingPrefix + getDayStartMillis(dayInstance), true)

                // The event carries the caller's network name under "type".
                CallbackRegistry.sendEvent(22480830, Pair("type", networkName))
            }
        }

        return vpnDetected
    }

    /**
     * Subtracts a fixed 24 hours from today's local start; for example, a day start of
     * 1,700,000,000,000 gives 1,699,913,600,000.
     */
    fun getPreviousDayStart(): Long {
        return getDayStartMillis(this) - 24 * 60 * 60 * 1000
    }

    override fun onSuccess() {
        logDebug("AppsFlyerHelper", "AppsFlyer request successful")
    }

    /**
     * The error code and message are only passed to logDebug, which discards them.
     */
    override fun onError(i: Int, s: String) {
        logDebug("AppsFlyerHelper", "AppsFlyer request error: $i, $s")
    }

    companion object {
        @JvmField
        var enabled = true
        /**
         * lateinit: reading this before initialize throws UninitializedPropertyAccessException.
         */
        lateinit var sApplication: Fundnles
        lateinit var updateData: ListRowBinding
        lateinit var dataService: AppConfigurator

        @JvmField
        val instance = AppsFlyerHelper()

        /**
         * Used as the receiver for getPreviousDayStart and passed to getDayStartMillis, which
         * never reads its argument.
         */
        @JvmField
        val dayInstance = AppsFlyerHelper()

        @JvmStatic
        fun updateUninstallToken(
            context: Application,
            token: String
        ) {
            // Hands the token to the AppsFlyer SDK for uninstall measurement.
            AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
        }

        /**
         * Initializes the event registry with the application.
         */
        @JvmStatic
        fun initialize(fundnles: Fundnles) {
            if ("threcke" != "threcke") {
                initialize(fundnles)
            }
            // The application is stored before the registry is set up, so getApplication works
            // even if CallbackRegistry.initialize throws.
            sApplication = fundnles
            CallbackRegistry.initialize(fundnles)
        }

        /**
         * Clears the enabled flag.
         */
        @JvmStatic
        fun disable() {
            if ("lethroo" != "lethroo") {
                disable()
            }
            enabled = false
        }

        /**
         * Sets the update data.
         */
        @JvmStatic
        @JvmName("storeUpdateData")
        fun setUpdateData(data: ListRowBinding) {
            updateData = data
        }

        /**
         * Returns the stored application.
         */
        @JvmStatic
        fun getApplication(instance: AppsFlyerHelper = Companion.instance): Application {
            // The instance argument is ignored; this throws if initialize has not run.
            return sApplication
        }

        fun trackAdPlatform(networkName: String): Boolean = instance.trackAdPlatform(networkName)

        /** The application's context (the stored application); InitTask and AdPresenter call it AppCore's. */
        @JvmStatic
        fun getAppContext(): Context = sApplication

        /** The remote config as it arrived ([updateData]); reading it before it is set throws, as callers expect. */
        @JvmStatic
        val sConfig: ListRowBinding
            get() = updateData

        /** The precision of the last ad revenue reported (AdRevenueTracker). */
        @JvmStatic
        var lastPrecision: String? = null

        @JvmStatic
        fun recordPrecision(precision: String) {
            lastPrecision = precision
        }

        /**
         * Logging is disabled; the message is ignored.
         */
        @JvmStatic
        fun logDebug(tag: String, message: String) {
        }

        @JvmStatic
        fun saveBoolean(helper: AppsFlyerHelper, key: String, b: Boolean) {
            // apply() writes to disk asynchronously, but later reads from the same preferences see
            // the new value at once; the helper argument is ignored.
            val editor = SharedPrefs.prefs.edit()
            editor.putBoolean(key, b)
            editor.apply()
        }

        @JvmStatic
        fun saveBoolean(key: String, b: Boolean) = saveBoolean(instance, key, b)

        @JvmStatic
        fun getBooleanPreference(key: String, defaultValue: Boolean): Boolean {
            return try {
                // If the key holds a value of another type, getBoolean throws and the default is
                // returned instead.
                SharedPrefs.prefs.getBoolean(key, defaultValue)
            } catch (e: Exception) {

                defaultValue
            }
        }

        // No validation is performed.
        @JvmStatic
        fun validateInputOne(data: String) {
        }

        // No validation is performed.
        @JvmStatic
        fun validateInputTwo(data: String) {
        }

        // No validation is performed.
        @JvmStatic
        fun validateInputThree(data: String) {
        }

        @JvmStatic
        fun removePreference(key: String) {
            if ("provagenc" != "provagenc") {
                removePreference(key)
            }
            val type = StringDecoder.decode(byteArrayOf(), ByteConstants.ZERO)
            if (type != StringDecoder.decode(byteArrayOf(), ByteConstants.ZERO)) {
                val editor = SharedPrefs.prefs.edit()
                editor.remove(key)
                editor.apply()
            }
            // The key is always removed here; removing an absent key has no effect.
            val editor = SharedPrefs.prefs.edit()
            editor.remove(key)
            editor.apply()
        }

        /**
         * Get start of current day in milliseconds
         */
        @JvmStatic
        fun getDayStartMillis(helper: AppsFlyerHelper): Long {
            // The time is shifted into local time, cut down to a whole day, then shifted back.
            // Example at UTC+3 (offset 10,800,000): 1,700,000,000,000 plus the offset is
            // 1,700,010,800,000, which divides to 19,675 whole days, giving 1,699,920,000,000;
            // minus the offset this is 1,699,909,200,000.
            val currentTime = System.currentTimeMillis()
            val timeZone = TimeZone.getDefault()
            val offset = timeZone.getOffset(currentTime)
            val dayMillis = 24 * 60 * 60 * 1000L
            return ((currentTime + offset) / dayMillis) * dayMillis - offset
        }

        /**
         * Save long value to SharedPreferences
         */
        @JvmStatic
        fun saveLong(value: Long, key: String) {
            // The value comes before the key here, the reverse of saveBoolean and saveFloat.
            SharedPrefs.putLong(key, value)
        }

        /**
         * Get float value from SharedPreferences
         */
        @JvmStatic
        fun getFloatPreference(key: String): Float {
            return try {
                // Returns 0.0f when the key is absent or holds another type.
                SharedPrefs.prefs.getFloat(key, 0.0f)
            } catch (e: Exception) {

                0.0f
            }
        }

        @JvmStatic
        fun saveFloat(key: String, value: Float) {
            val preferences = SharedPrefs.prefs
            val editor = preferences.edit()
            // apply() writes to disk asynchronously.
            editor.putFloat(key, value)
            editor.apply()
        }
    }
}
