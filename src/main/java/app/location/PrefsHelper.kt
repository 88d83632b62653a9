package app.location

import android.content.Context
import android.content.SharedPreferences

/** The app's settings, kept in its default shared preferences. */
object PrefsHelper {

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * [read], or [defaultValue] when the key holds a value of another type: the app's keys are hidden
     * strings that all read "" here, so values of several types meet under one key.
     */
    private inline fun <T> orDefault(defaultValue: T, read: () -> T): T =
        try { read() } catch (e: ClassCastException) { defaultValue }

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String =
        orDefault(defaultValue) { prefs(context).getString(key, defaultValue) } ?: defaultValue

    /** The helper itself, for callers that reach it through an instance. */
    @JvmStatic
    val instance: PrefsHelper
        get() = this

    @JvmStatic
    fun getValue(context: Context, key: String, defaultValue: String): String = getString(context, key, defaultValue)

    @JvmStatic
    fun readString(context: Context, key: String, defaultValue: String): String = getString(context, key, defaultValue)

    @JvmStatic
    fun readPref(context: Context, key: String, defaultValue: String): String = getString(context, key, defaultValue)

    @JvmStatic
    fun loadString(context: Context, key: String, defaultValue: String): String = getString(context, key, defaultValue)

    @JvmStatic
    fun putString(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun saveString(context: Context, key: String, value: String) = putString(context, key, value)

    /** A number kept as text; NaN when there is none. */
    @JvmStatic
    fun getDouble(context: Context, key: String): Double =
        orDefault(null) { prefs(context).getString(key, null) }?.toDoubleOrNull() ?: Double.NaN

    @JvmStatic
    fun readPrefDouble(context: Context, key: String): Double = getDouble(context, key)

    @JvmStatic
    fun loadDouble(context: Context, key: String): Double = getDouble(context, key)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        orDefault(defaultValue) { prefs(context).getBoolean(key, defaultValue) }

    @JvmStatic
    fun getFlag(context: Context, key: String, defaultValue: Boolean): Boolean = getBoolean(context, key, defaultValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun setBoolean(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    @JvmStatic
    fun setFlag(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    @JvmStatic
    fun getLong(defaultValue: Long, key: String, context: Context): Long = orDefault(defaultValue) { prefs(context).getLong(key, defaultValue) }

    @JvmStatic
    fun getDelay(defaultValue: Long, key: String, context: Context): Long = getLong(defaultValue, key, context)

    @JvmStatic
    fun saveLong(value: Long, key: String, context: Context) {
        prefs(context).edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun saveTimestamp(value: Long, key: String, context: Context) = saveLong(value, key, context)

    @JvmStatic
    fun removeKey(context: Context, key: String) {
        prefs(context).edit().remove(key).apply()
    }

    @JvmStatic
    fun clearPref(context: Context, key: String) = removeKey(context, key)

    /** Reads a one-time flag; the caller clears it once it has acted on it. */
    @JvmStatic
    fun consumeFlag(context: Context, key: String, defaultValue: Boolean): Boolean = getBoolean(context, key, defaultValue)
}
