package app.notice

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.common.AppHolder
import app.notification.state.NotificationRecord
import timeutil.DayTimeStore
import java.util.Calendar

/** The notification side's store: counters and times kept across runs. */
object NotificationHub {

    @JvmStatic
    val instance: NotificationHub get() = this

    private var app: Application? = null

    /** The object that holds the notification settings; set by [initialize]. The daily cap applies once it is set. */
    @JvmStatic
    var account: Any? = null

    /** Gives the notifications the app offers (its `buildMenuItems()`); set by [initialize]. */
    private var renderer: Any? = null

    /** What opens the screens when a notification is tapped; set by [initialize]. */
    private var locator: Any? = null

    @JvmStatic
    val application: Application?
        get() = app ?: runCatching { AppHolder.application }.getOrNull()

    @JvmStatic
    val notificationManager: NotificationManager?
        get() = application?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    private val store: SharedPreferences
        get() = application!!.getSharedPreferences("notification_hub", Context.MODE_PRIVATE)

    fun initialize(app: Application, lifecycle: Any?, locator: Any?, renderer: Any?, flag: Boolean) {
        this.app = app
        this.account = lifecycle
        this.locator = locator
        this.renderer = renderer
        if (flag) NotifyScheduler.restartUpdates()
    }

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

    @JvmStatic
    fun storeValue(value: Int, key: String) = putInt(value, key)

    @JvmStatic
    fun getStoredInt(defaultValue: Int, key: String): Int = getInt(defaultValue, key)

    @JvmStatic
    fun getCurrentTimeSeconds(): Long = System.currentTimeMillis() / 1000L

    /** Whether the last notification was posted on another day than today (or never). */
    @JvmStatic
    fun isNotToday(): Boolean {
        val last = DayTimeStore.getLastDayTime()
        if (last <= 0L) return true
        val then = Calendar.getInstance().apply { timeInMillis = last * 1000L }
        val now = Calendar.getInstance()
        return then[Calendar.YEAR] != now[Calendar.YEAR] || then[Calendar.DAY_OF_YEAR] != now[Calendar.DAY_OF_YEAR]
    }

    /** The notifications the app offers, from the renderer given to [initialize]; null before that. */
    @Suppress("UNCHECKED_CAST")
    fun buildMenuItems(hub: NotificationHub): List<NotificationRecord>? {
        val source = hub.renderer ?: return null
        return runCatching {
            (source.javaClass.getMethod("buildMenuItems").invoke(source) as List<NotificationRecord?>?)?.filterNotNull()
        }.onFailure { logWarning("NotificationHub", "menu items: $it") }.getOrNull()
    }

    @JvmStatic
    fun cancelNotification(id: Int) {
        notificationManager?.cancel(id)
    }

    /** A tap on notification [notificationId]: counts it and takes the notification down. */
    @JvmStatic
    fun handleNotificationTap(notificationId: Int) {
        trackEvent(100890, Pair("id", notificationId.toString()))
        cancelNotification(notificationId)
    }

    fun logError(hub: NotificationHub, tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun trackEvent(code: Int, vararg params: Pair<String, String>) {
        Log.i("NotificationHub", "event $code " + params.joinToString { it.first + "=" + it.second })
    }
}
