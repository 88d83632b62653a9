/*
 * Resolves a free-text place query to a PlaceInfo by trying sources in a fixed order and stopping
 * at the first hit: the in-memory GeocodingCache map, the persisted cache, a Nominatim search
 * request, AddressGeocoder on the IO dispatcher, and finally the built-in city coordinate table.
 * Cache reads and writes are keyed by the trimmed, lowercased query, so "  Paris " and "paris"
 * share one entry, while the request, AddressGeocoder and the labels use the query as given. A
 * result from any source after the caches is written back through storeGeocode. run is a suspend
 * function and must be called from a coroutine.
 */
package app.location

import android.content.Context
import app.json.JsonParser
import keys.ByteKeys
import strings.StringDecoder
import com.google.gson.JsonArray
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeocodeQueryTask(private val context: Context?, private val query: String?) {
    suspend fun run(): PlaceInfo? {
        // A null or blank query, or a missing context, returns null without reading or writing any
        // cache.
        if (query == null || query.isBlank() || context == null) return null

        val lowerQuery = query.trim().lowercase()

        var location: PlaceInfo? = null

        // An expired in-memory entry is ignored rather than returned, which sends the lookup on to
        // the persisted copy.
        val cached = GeocodingCache.geocodingCache[lowerQuery]
        if (cached != null && !cached.isExpired()) {
            location = cached.locationInfo
        } else {
            val persisted = GeocodingCache.loadGeocodingCache(context, lowerQuery)
            if (persisted != null && !persisted.isExpired()) {
                // The valid persisted entry is copied into memory so the next call for this query
                // skips the persisted lookup.
                GeocodingCache.geocodingCache[lowerQuery] = persisted
                location = persisted.locationInfo
            }
        }

        if (location != null) return location

        location = run {
            try {
                // limit=1 asks for a single match, and only element 0 of the reply is read.
                val urlStr = "https://nominatim.openstreetmap.org/search?q=" +
                        URLEncoder.encode(query, StandardCharsets.UTF_8.name()) +
                        "&format=json&limit=1&addressdetails=1"
                System.currentTimeMillis()
                // The request waits up to 5000 ms; a null body counts as no result from this
                // source.
                val response = GeocodingCache.fetchUrlBody(5000, urlStr)
                if (response != null) {
                    System.currentTimeMillis()
                    val searchResponse = JsonParser.parse(JsonArray::class.java, response)
                    if (searchResponse.size() != 0) {
                        val result = searchResponse.get(0).asJsonObject
                        // If a coordinate field is absent, the !! throws; the catch below logs it,
                        // and the lookup continues with AddressGeocoder.
                        val lat = result.get(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))!!.asDouble
                        val lng = result.get(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))!!.asDouble
                        // The label is the formatted address if one parses, otherwise the string
                        // in another decoded field, otherwise the raw query.
                        var label = GeocodingCache.parseFormattedAddress(result)
                        if (label == null) {
                            val labelElem = result.get(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                            if (labelElem != null) {
                                val text = labelElem.asString
                                label = text ?: query
                            } else {
                                label = query
                            }
                        }
                        val bounds: Bounds? = GeocodingCache.parseBounds(result)
                        PlaceInfo(query!!, label!!, lat, lng, bounds)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                GeocodingCache.logError("Nominatim exception: ${e.message}")
                null
            }
        }

        if (location != null) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            GeocodingCache.storeGeocode(context, lowerQuery, location)
            return location
        } else {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        }

        location = withContext(Dispatchers.IO) {
            AddressGeocoder(context, query).geocode()
        }

        if (location != null) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            GeocodingCache.storeGeocode(context, lowerQuery, location)
            return location
        }

        // Last resort: look the first part of the query up in the built-in city table
        var found = false
        // The text before the first decoded separator, trimmed, becomes the table key; if that
        // part is empty, the whole query is used.
        val firstPart = query.split(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)).firstOrNull()
        val locationKey = firstPart?.trim()?.takeIf { it.isNotEmpty() } ?: query
        val cityCoords: Map<String, CityCoords> = GeocodingCache.getCityCoordinates()

        // Three passes run in order: an exact key lookup, then a case-insensitive equality, then
        // containment in either direction. In each scan, the first entry in the map's iteration
        // order wins. For example, "berlin" misses the exact lookup and matches a "Berlin" key in
        // the second pass. Only a containment match labels the location with the table key instead
        // of locationKey.
        val coords = cityCoords[locationKey]
        if (coords != null) {
            location = GeocodingCache.createLocation(locationKey, coords.lat, coords.lng, coords.name)
            found = true
        } else {
            val exactMatch = cityCoords.entries.find { (k, v) -> k.equals(locationKey, ignoreCase = true) }
            if (exactMatch != null) {
                location = GeocodingCache.createLocation(locationKey, exactMatch.value.lat, exactMatch.value.lng, exactMatch.value.name)
                found = true
            } else {
                val partialMatch = cityCoords.entries.find { (k, v) -> k.contains(locationKey, ignoreCase = true) || locationKey.contains(k, ignoreCase = true) }
                if (partialMatch != null) {
                    location = GeocodingCache.createLocation(partialMatch.key, partialMatch.value.lat, partialMatch.value.lng, partialMatch.value.name)
                    found = true
                }
            }
        }

        // Table hits are also stored under the lowercased query, so the next call is answered from
        // the cache.
        return if (found && location != null) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            GeocodingCache.storeGeocode(context, lowerQuery, location)
            location
        } else {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            null
        }
    }
}
