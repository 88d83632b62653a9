package app.notice

import android.content.Context
import android.content.SharedPreferences
import app.common.AppHolder

/** The notification side's store: counters and times kept across runs. */
object NotificationHub {

    private val store: SharedPreferences
        get() = AppHolder.application.getSharedPreferences("notification_hub", Context.MODE_PRIVATE)

    @JvmStatic
    fun getInt(defaultValue: Int, key: String): Int = store.getInt(key, defaultValue)

    @JvmStatic
    fun putInt(value: Int, key: String) {
        store.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getLong(key: String): Long = store.getLong(key, 0L)

    @JvmStatic
    fun putLong(value: Long, key: String) {
        store.edit().putLong(key, value).apply()
    }
}
