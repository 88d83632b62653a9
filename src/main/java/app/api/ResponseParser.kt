/*
 * Parses a response body into a typed list and passes it to a callback, with the parse chosen by
 * the integer type given at construction. Types 0, 1, 3 and 4 read the body as a JSON array and
 * turn each object into a TimedLocation, Residvatio, GeofenceArea or AreaNotice. Type 2 and every
 * other value hand the body to ApiClient.parseAdvoalits. Field names come from
 * StringDecoder.decode with ByteKeys.KEY. The callback always gets true as its first argument,
 * even when parsing failed, so callers must judge the result by the second argument.
 */
package app.api

import app.map2.TimedLocation
import app.ui2.AreaNotice
import app.ui2.GeofenceArea
import strings.StringDecoder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import lormevo.auggruit.flashorit.aversen.coopform.Residvatio
import jsonutil.JsonFieldReader
import keys.ByteKeys
import app.json.JsonParser

// ---- JSON 解析回调 ----
class ResponseParser(@JvmField val callback: (Boolean, Any?) -> Unit, @JvmField val type: Int) : (String) -> Unit {
    /**
     * Both fields are immutable, so one instance can parse any number of bodies of the same type.
     */
    override fun invoke(responseBody: String) {
        when (type) {
            0 -> {
                val items = ArrayList<TimedLocation>()
                // Any exception during parsing, such as malformed JSON, an element that is not an
                // object or a bad number, ends the loop early and only prints the stack trace;
                // objects parsed before the failure are still passed on. For example, if the third
                // of five elements is not an object, the callback gets a list of two.
                runCatching {
                    // If fromJson yields null, the let block is skipped and the callback receives
                    // an empty list.
                    JsonParser.fromJson(JsonArray::class.java, responseBody)?.let { result ->
                        for (item in result) {
                            val obj = item.asJsonObject
                            items.add(
                                TimedLocation(
                                    JsonFieldReader.parseDouble(obj.get(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))?.asString),
                                    JsonFieldReader.parseDouble(obj.get(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))?.asString),
                                    JsonFieldReader.getString(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)),
                                    JsonFieldReader.getLong(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)),
                                    JsonFieldReader.getLong(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                                )
                            )
                        }
                    }
                }.exceptionOrNull()?.printStackTrace()
                // Reports true even after a caught exception or an empty result.
                callback(true, items)
            }
            1 -> {
                val items = ArrayList<Residvatio>()
                // Uses the same partial-result-on-failure pattern as type 0.
                runCatching {
                    JsonParser.fromJson(JsonArray::class.java, responseBody)?.let { result ->
                        for (item in result) {
                            val obj = item.asJsonObject
                            // The last Residvatio argument is true only when the int field is
                            // exactly 1; a missing field defaults to 0 and gives false.
                            items.add(
                                Residvatio(
                                    JsonFieldReader.getString(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)),
                                    JsonFieldReader.getString(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)),
                                    JsonFieldReader.getLong(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)),
                                    JsonFieldReader.getString(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)),
                                    JsonFieldReader.getInt(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), 0) == 1
                                )
                            )
                        }
                    }
                }.exceptionOrNull()?.printStackTrace()
                callback(true, items)
            }
            2 -> {
                // Whatever parseAdvoalits returns, including null, goes to the callback unchanged.
                val result = ApiClient.parseAdvoalits(responseBody)
                callback(true, result)
            }
            3 -> {
                val areas = ArrayList<GeofenceArea>()
                runCatching {
                    JsonParser.fromJson(JsonArray::class.java, responseBody)?.let { result ->
                        for (item in result) {
                            val obj = item.asJsonObject
                            // One malformed area object stops the loop, and the areas parsed
                            // before it are kept.
                            areas.add(parseGeofenceAreaFromJson(obj))
                        }
                    }
                }.exceptionOrNull()?.printStackTrace()
                callback(true, areas)
            }
            4 -> {
                val notices = ArrayList<AreaNotice>()
                runCatching {
                    JsonParser.fromJson(JsonArray::class.java, responseBody)?.let { result ->
                        for (item in result) {
                            val obj = item.asJsonObject
                            // A missing int field defaults to 0 here.
                            notices.add(
                                AreaNotice(
                                    JsonFieldReader.getString(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)),
                                    JsonFieldReader.getInt(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), 0),
                                    JsonFieldReader.getString(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)),
                                    JsonFieldReader.getString(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                                )
                            )
                        }
                    }
                }.exceptionOrNull()?.printStackTrace()
                callback(true, notices)
            }
            else -> {
                val result = ApiClient.parseAdvoalits(responseBody)
                callback(true, result)
            }
        }
    }
}

/**
 * Exceptions not caught inside this function propagate to the runCatching in the type 3 branch and
 * end that loop.
 */
private fun parseGeofenceAreaFromJson(obj: JsonObject): GeofenceArea {
    // A missing field gives null; a field that is not an array makes asJsonArray throw, which is
    // also mapped to null, so the id list stays empty.
    val arrayWrapper = try {
        obj.get(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))?.asJsonArray
    } catch (e: Exception) {
        null
    }
    // 去掉空白与重复的 id
    val idList = ArrayList<Long?>()
    if (arrayWrapper != null) {
        for (idElem in arrayWrapper) {
            // Each element must be an object. Its value is trimmed and parsed as a Long: " 42 "
            // becomes 42, while "" or "abc" become null and are skipped. Duplicates are found with
            // a linear contains, and order of first appearance is kept, so "7", "7", " 9" gives
            // [7, 9].
            val id = JsonFieldReader.getString(idElem.asJsonObject, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)).trim().toLongOrNull()
            if (id != null && !idList.contains(id)) idList.add(id)
        }
    }
    // When the int field is absent it defaults to 3, and the sixth argument falls back to 200.0.
    return GeofenceArea(
        JsonFieldReader.getString(obj, StringDecoder.decode(byteArrayOf(3, 23), ByteKeys.KEY)),
        JsonFieldReader.getString(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)),
        JsonFieldReader.getInt(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), 3),
        JsonFieldReader.parseDouble(JsonFieldReader.getString(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))),
        JsonFieldReader.parseDouble(JsonFieldReader.getString(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))),
        try {
            // A missing field, an empty string or an unparsable value gives 200.0. For example,
            // "150.5" gives 150.5, and "x" throws NumberFormatException, which the catch below
            // turns into 200.0.
            obj.get(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))?.asString?.takeIf { it.isNotEmpty() }?.toDouble() ?: 200.0
        } catch (e: Exception) {
            200.0
        },
        JsonFieldReader.getBoolean(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)),
        JsonFieldReader.getBoolean(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)),
        JsonFieldReader.getLong(obj, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)),
        idList
    )
}
