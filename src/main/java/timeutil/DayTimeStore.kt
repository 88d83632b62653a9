/*
 * Keeps day-scoped counters and a timestamp in NotificationHub under decoded keys. The daily
 * readers append the UTC millis of the current local midnight to a prefix, so each calendar day
 * reads its own key. A count stored yesterday is therefore not seen today, while the int and long
 * writers use fixed keys.
 */
package timeutil

import keys.ByteKeys
import app.notice.NotificationHub
import strings.StringDecoder
import java.util.TimeZone

object DayTimeStore {

    /**
     * Keys are decoded once, when the object is first used, and every method shares them.
     */
    @JvmField val lastDayKey         = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
    @JvmField val dayKey             = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
    @JvmField val countKey           = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
    @JvmField val timeKey            = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
    @JvmField val dailyCountPrefix   = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
    @JvmField val intKey             = StringDecoder.decode(byteArrayOf(), ByteKeys.key)


    @JvmStatic
    fun getLastDayTime(): Long = NotificationHub.getLong(lastDayKey)

    @JvmStatic
    fun storeIntValue(store: DayTimeStore, value: Int) {
        val marker = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        // Repeats the call while the decoded markers differ
        if (marker != StringDecoder.decode(byteArrayOf(), ByteKeys.key)) {
            storeIntValue(store, value)
        }
        NotificationHub.putInt(value, intKey)
    }

    @JvmStatic
    fun getDailyCount(store: DayTimeStore, index: Int, defaultValue: Int): Int {
        val now = System.currentTimeMillis()
        // getOffset(now) includes daylight saving. For example, now 82800000 with offset 3600000
        // gives local 86400000, floored to 86400000, minus the offset yields the suffix 82800000.
        val offset = TimeZone.getDefault().getOffset(now).toLong()
        // Key holds the start of the local day in UTC millis
        return NotificationHub.getInt(defaultValue, dailyCountPrefix + index + ((now + offset) / 86400000L * 86400000L - offset))
    }

    @JvmStatic
    fun todayShownCount(): Int {
        val now = System.currentTimeMillis()
        val offset = TimeZone.getDefault().getOffset(now).toLong()
        // Uses the same day boundary as getDailyCount, without an index, and returns zero until
        // something is stored for today.
        return NotificationHub.getInt(0, dayKey + ((now + offset) / 86400000L * 86400000L - offset))
    }

    @JvmStatic
    fun storeLongValue(store: DayTimeStore, value: Long) {
        val marker = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        // Repeats the call while the decoded markers differ
        if (marker != StringDecoder.decode(byteArrayOf(), ByteKeys.key)) {
            storeLongValue(store, value)
        }
        NotificationHub.putLong(value, lastDayKey)
    }


}
