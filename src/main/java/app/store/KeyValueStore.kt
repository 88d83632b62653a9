package app.store

import app.prefs2.SharedPrefs

/** The counters' key-value store: the app's settings preferences (SharedPrefs). */
object KeyValueStore {
    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = SharedPrefs.getInt(key, defaultValue)

    @JvmStatic
    fun putInt(value: Int, key: String) = SharedPrefs.putInt(value, key)
}
