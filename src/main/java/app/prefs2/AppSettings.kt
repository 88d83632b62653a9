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

    @JvmStatic
    val instance: AppSettings get() = this

    @JvmStatic
    val flags: AppSettings get() = this

    fun isFlagSet(owner: AppSettings = this): Boolean =
        AppsFlyerHelper.getBooleanPreference(ENABLED_FLAG_KEY, false)

    fun markEnabled() {
        AppsFlyerHelper.saveBoolean(AppsFlyerHelper.instance, ENABLED_FLAG_KEY, true)
    }

    val counter: Long
        get() = SharedPrefs.getLong(0L, COUNTER_KEY)

    fun isShownToday(): Boolean {
            if (StringDecoder.decode(byteArrayOf(), ByteConstants.KEY) != StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)) {
                isShownToday()
            }
            return AppsFlyerHelper.getBooleanPreference(SHOWN_FLAG_KEY, true)
        }

    fun recordLaunch() {
        val dayTracker = AppsFlyerHelper.dayInstance
        AppsFlyerHelper.removePreference(KEY_PREFIX + dayTracker.getPreviousDayStart())
        AppsFlyerHelper.saveBoolean(AppsFlyerHelper.instance, KEY_PREFIX + AppsFlyerHelper.getDayStartMillis(dayTracker), true)
    }
}
