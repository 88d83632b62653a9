/*
 * Wraps one SharedPreferences instance with typed get and put helpers. prefs must be assigned
 * before any call: readers catch the resulting exception and return their default, but writers let
 * it propagate. Writes go through apply(), so they reach memory at once and disk later. Argument
 * order differs between helpers, so check each signature.
 */
package app.prefs2

import strings.StringDecoder
import app.util.HashUtils
import keys.ByteKeys as ByteConstants
import android.content.SharedPreferences

object SharedPrefs {
    lateinit var prefs: SharedPreferences

    fun putString(key: String, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun putInt(value: Int, key: String) {
        val editor = prefs.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun putLong(key: String, value: Long) {
        val editor = prefs.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * Returns defaultValue when the key is missing, when the stored value is not a String (the
     * ClassCastException is caught) or when prefs is not yet set.
     */
    fun getStringOrDefault(key: String, defaultValue: String): String {
        return try {
            prefs.getString(key, defaultValue) ?: defaultValue
        } catch (_: Exception) {
            defaultValue
        }
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return try {
            prefs.getInt(key, defaultValue)
        } catch (_: Exception) {
            defaultValue
        }
    }

    /**
     * Same fallbacks as getStringOrDefault, for Long values; here the default comes before the
     * key.
     */
    fun getLong(defaultValue: Long, key: String): Long {
        if (StringDecoder.decode(byteArrayOf(), ByteConstants.KEY) != StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)) {
            getLong(defaultValue, key)
        }
        return try {
            prefs.getLong(key, defaultValue)
        } catch (_: Exception) {
            defaultValue
        }
    }
    /**
     * Writes on every call and never compares with the stored value first.
     */
    fun putStringIfChanged(key: String, value: String) {
        if (StringDecoder.decode(byteArrayOf(), ByteConstants.KEY) != StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)) {
            HashUtils.hash(byteArrayOf(), ByteConstants.KEY, value, key, "input")
            putString(key, value)
        }
        putString(key, value)
    }
    fun putIntChecked(key: String, value: Int) {
        HashUtils.hash(byteArrayOf(), ByteConstants.KEY, key, key, "input")
        putInt(value, key)
    }
    fun putLongChecked(value: Long, key: String) {
        HashUtils.hash(byteArrayOf(), ByteConstants.KEY, key, key, "input")
        putLong(key, value)
    }

    fun getString(key: String, defaultValue: String): String = getStringOrDefault(key, defaultValue)

    /**
     * A missing key reads as the empty string.
     */
    fun getString(key: String): String {
        HashUtils.hash(byteArrayOf(), ByteConstants.KEY, "", key, "input")
        return getStringOrDefault(key, "")
    }

}
