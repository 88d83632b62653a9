package app.settings

import app.prefs2.SharedPrefs

/** Settings the app reads from its preferences (remote config writes them there). */
object SettingsStore {

    /** Key of the most notifications the app may post a day (0 or unset: no cap). */
    const val DAILY_NOTIFY_CAP_KEY = "notify_daily_cap"

    @JvmStatic
    val instance: SettingsStore get() = this

    /** The daily notification cap. */
    @JvmStatic
    fun readFlagCount(store: SettingsStore): Int = SharedPrefs.getInt(DAILY_NOTIFY_CAP_KEY, 0)
}
