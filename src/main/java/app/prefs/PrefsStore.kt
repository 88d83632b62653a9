package app.prefs

import app.prefs2.SharedPrefs
import java.util.TimeZone

/** Day-scoped keys and times for the event counters. */
object PrefsStore {
    @JvmStatic
    val defaultStore: PrefsStore get() = this

    /** Suffix of a per-day counter's key: the start of the current local day, in UTC millis. */
    @JvmStatic
    fun keySuffix(store: PrefsStore): String {
        val now = System.currentTimeMillis()
        val offset = TimeZone.getDefault().getOffset(now)
        return ((now + offset) / 86400000L * 86400000L - offset).toString()
    }

    @JvmStatic
    fun putTime(time: Long, key: String) = SharedPrefs.putLong(key, time)
}
