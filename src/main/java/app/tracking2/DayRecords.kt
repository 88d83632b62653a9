package app.tracking2

import app.prefs2.SharedPrefs
import java.util.TimeZone

/**
 * The values recorded for the current day (AdManager asks whether today's ad mode is among them) and
 * the per-period suffix of the day-scoped preference keys.
 */
object DayRecords {
    /** The daily period, for [dayKey]. */
    const val DAILY = 1

    private const val RECORDS_KEY = "day_records_"

    @JvmStatic
    val INSTANCE: DayRecords
        get() = this

    /** The key suffix of the current period: for [DAILY], the start of today (local time) in ms. */
    @JvmStatic
    fun dayKey(period: Int): String {
        val now = System.currentTimeMillis()
        val offset = TimeZone.getDefault().getOffset(now)
        val length = 24 * 60 * 60 * 1000L * period
        return (((now + offset) / length) * length - offset).toString()
    }

    /** Whether [value] was recorded today (the day's records are one comma-separated preference). */
    fun contains(value: String): Boolean =
        SharedPrefs.getStringOrDefault(RECORDS_KEY + dayKey(DAILY), "").split(',').contains(value)
}
