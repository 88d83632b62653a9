/*
 * Holds the preference key names for the app's flags and counters, and reads and writes those
 * entries through AppsFlyerHelper and SharedPrefs. The key strings are decoded once, when the
 * object is first used, so every accessor sees the same names for the life of the process.
 * instance and flags both return this same singleton.
 */
package app.prefs2

import strings.StringDecoder
import app.tracking2.AppsFlyerHelper
import keys.ByteKeys as ByteConstants

object AppSettings {

    init {
        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
    }

    @JvmField
    val KEY_PREFIX = StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
    @JvmField
    val SHOWN_FLAG_KEY = StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
    @JvmField
    val ENABLED_FLAG_KEY = StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
    @JvmField
    val COUNTER_KEY = StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
    @JvmField
    val FIRST_RUN_KEY = StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
    @JvmField
    val VERSION_KEY = StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
    @JvmField
    val TIMESTAMP_KEY = StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)

    /** Flags set once 12 and 24 hours have passed since install (InitTask). */
    @JvmField
    val halfDayFlagKey = StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
    @JvmField
    val fullDayFlagKey = StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)

    /** When the app was first installed (the package manager's record), in ms; now if it can't be read or is none (0). */
    @JvmStatic
    fun getInstallTime(): Long = try {
        val app = AppsFlyerHelper.getApplication()
        app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime.takeIf { it > 0 } ?: System.currentTimeMillis()
    } catch (e: Exception) {
        System.currentTimeMillis()
    }

    @JvmStatic
    val instance: AppSettings get() = this

    @JvmStatic
    val flags: AppSettings get() = this

    /**
     * Reads the enabled flag, which stays false until markEnabled() has stored true; the owner
     * argument does not change the result.
     */
    fun isFlagSet(owner: AppSettings = this): Boolean =
        AppsFlyerHelper.getBooleanPreference(ENABLED_FLAG_KEY, false)

    /** [isFlagSet] under the name AdPresenter reads. */
    fun isConfigured(): Boolean = isFlagSet()

    fun markEnabled() {
        AppsFlyerHelper.saveBoolean(AppsFlyerHelper.instance, ENABLED_FLAG_KEY, true)
    }

    /**
     * SharedPrefs.getLong takes the default first and the key second, and a missing or unreadable
     * entry reads as 0.
     */
    val counter: Long
        get() = SharedPrefs.getLong(0L, COUNTER_KEY)

    fun isShownToday(): Boolean {
            if (StringDecoder.decode(byteArrayOf(), ByteConstants.KEY) != StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)) {
                isShownToday()
            }
            // The default is true, so a fresh install with no stored value counts as already
            // shown.
            return AppsFlyerHelper.getBooleanPreference(SHOWN_FLAG_KEY, true)
        }

    /**
     * Keeps one dated entry per day under KEY_PREFIX followed by a day-start timestamp in ms. The
     * previous day's entry is removed and today's is set to true; entries from earlier days are
     * not touched here.
     */
    fun recordLaunch() {
        val dayTracker = AppsFlyerHelper.dayInstance
        AppsFlyerHelper.removePreference(KEY_PREFIX + dayTracker.getPreviousDayStart())
        AppsFlyerHelper.saveBoolean(AppsFlyerHelper.instance, KEY_PREFIX + AppsFlyerHelper.getDayStartMillis(dayTracker), true)
    }
}
