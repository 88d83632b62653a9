/*
 * Reverse-geocodes a coordinate with one Nominatim reverse request. It returns the string in a
 * decoded field when that is non-empty, otherwise the formatted address, otherwise null. Parse
 * errors are not caught here and reach the caller.
 */
package app.location

import app.json.JsonParser
import keys.ByteKeys
import strings.StringDecoder
import com.google.gson.JsonObject

class ReverseGeocodeTask(private val latitude: Double, private val longitude: Double, private val timeoutMillis: Long) {
    suspend fun run(): String? {
        val url = "https://nominatim.openstreetmap.org/reverse?format=json&lat=$latitude&lon=$longitude&addressdetails=1"
        // Timeouts below 1000 ms are raised to 1000; for example, 300 becomes 1000. toInt
        // truncates values beyond the Int range.
        val timeout = if (timeoutMillis.toInt() < 1000) 1000 else timeoutMillis.toInt()
        val response = GeocodingCache.fetchUrlBody(timeout, url)
        if (response != null) {
            val addressObj = JsonParser.parse(JsonObject::class.java, response)
            val addressElem = addressObj.get(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
            if (addressElem != null) {
                val name = addressElem.asString
                // An empty name falls through to the formatted address instead of being returned.
                if (name != null && name.isNotEmpty()) {
                    return name
                }
            }
            val parsedAddress = GeocodingCache.parseFormattedAddress(addressObj)
            if (parsedAddress != null) {
                return parsedAddress
            }
        }
        return null
    }
}
