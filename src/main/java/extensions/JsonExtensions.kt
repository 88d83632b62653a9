package extensions

import com.google.gson.JsonObject

/** Reads of a JSON object's fields that give the type's empty value when the field is absent or not readable. */
fun JsonObject.getString(key: String): String =
    runCatching { get(key)?.takeIf { !it.isJsonNull }?.asString }.getOrNull() ?: ""

fun JsonObject.getLong(key: String, default: Long = 0L): Long =
    runCatching { get(key)?.takeIf { !it.isJsonNull }?.asString?.toDouble()?.toLong() }.getOrNull() ?: default

fun JsonObject.getInt(key: String, default: Int = 0): Int =
    runCatching { get(key)?.takeIf { !it.isJsonNull }?.asString?.toDouble()?.toInt() }.getOrNull() ?: default

/** The text as a number, NaN when it is not one. */
fun String?.toDoubleValue(): Double = this?.trim()?.toDoubleOrNull() ?: Double.NaN
