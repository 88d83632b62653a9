/*
 * Reads a saved list of city names kept as a JSON array under one ConfigManager key. Any parse
 * failure gives an empty list.
 */
package app.location

import android.content.Context
import app.json.JsonParser
import app.reflect.TypeTokenHelper
import keys.ByteKeys
import strings.StringDecoder

object CityHistoryStore {
    @JvmField
    val storageKey: String = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)

    @JvmStatic
    fun loadCities(ctx: Context): List<String> = try {
        val json = ConfigManager.getString(ctx, storageKey, "")
        // A missing value, read through the empty default, returns early without reaching the
        // parser. A stored JSON null also ends as an empty list through the elvis.
        if (json.isEmpty()) emptyList()
        else JsonParser.instance().fromJson(json,
            TypeTokenHelper<List<String>>(
                TypeTokenHelper.getParameterized(List::class.java, String::class.java).type)) as List<String>? ?: emptyList()
    } catch (e: Exception) {
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        emptyList()
    }
}
