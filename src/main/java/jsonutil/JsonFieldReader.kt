package jsonutil

import com.google.gson.JsonObject
import extensions.getInt as readInt
import extensions.getLong as readLong
import extensions.getString as readString
import extensions.toDoubleValue

/** Field reads for the API's response parsers: absent or unreadable fields give the type's empty value. */
object JsonFieldReader {
    @JvmStatic
    fun parseDouble(text: String?): Double = text.toDoubleValue()

    @JvmStatic
    fun getString(obj: JsonObject, key: String): String = obj.readString(key)

    @JvmStatic
    fun getLong(obj: JsonObject, key: String): Long = obj.readLong(key)

    @JvmStatic
    fun getInt(obj: JsonObject, key: String, default: Int): Int = obj.readInt(key, default)

    /** true, "true" or a non-zero number. */
    @JvmStatic
    fun getBoolean(obj: JsonObject, key: String): Boolean {
        val text = obj.readString(key).trim()
        return text.equals("true", ignoreCase = true) || (text.toDoubleOrNull()?.let { it != 0.0 } ?: false)
    }
}
