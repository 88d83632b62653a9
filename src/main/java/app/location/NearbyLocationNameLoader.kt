/*
 * Produces a display string for a coordinate and never returns null. It asks
 * GeocodingCache.resolveAddress first. If that gives nothing and useNearbyCache is set, it falls
 * back to the nearest recent cached address within maxDistance. After that it uses a coordinate
 * string formatted from a decoded pattern when formatFallback is set, and an empty string
 * otherwise.
 */
package app.location

import android.content.Context
import keys.ByteKeys
import strings.StringDecoder

class NearbyLocationNameLoader(private val timeoutMillis: Long, private val latitude: Double, private val longitude: Double, private val useNetwork: Boolean, private val context: Context, private val maxResults: Int, private val preferCache: Boolean, private val useNearbyCache: Boolean, private val maxDistance: Double, private val formatFallback: Boolean) {
    suspend fun load(): String {
        val now = System.currentTimeMillis()
        // Cached addresses may be up to 80% of the timeout old, e.g. a timeout of 10000 ms allows
        // 8000 ms.
        val maxAgeMillis = (timeoutMillis * 0.8).toLong()
        // When the network is off, the caller's preferCache is passed through; when it is on, both
        // trailing flags are forced to true.
        val resolved = if (!useNetwork) {
            GeocodingCache.resolveAddress(context, latitude, longitude, maxResults, maxAgeMillis, timeoutMillis, now, false, preferCache)
        } else {
            GeocodingCache.resolveAddress(context, latitude, longitude, maxResults, maxAgeMillis, timeoutMillis, now, true, true)
        }
        // Fall back to the closest address cached within the last hour and within maxDistance
        if (resolved.isNullOrEmpty() && useNearbyCache) {
            // Age is counted in whole minutes by integer division, so entries just under 61
            // minutes old still pass the 60 check.
            val nearby = GeocodingCache.addressCache.values.filter { cached -> (System.currentTimeMillis() - cached.timestamp) / 60000 <= 60L && cached.distanceTo(latitude, longitude) <= maxDistance }
            nearby.minByOrNull { it.distanceTo(latitude, longitude) }?.let {
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                return it.address
            }
        }
        // An empty but non-null resolved string is returned as it is, so formatFallback only
        // applies when resolved is null.
        return if (resolved != null) resolved else if (formatFallback) StringDecoder.decode(byteArrayOf(), ByteKeys.KEY).format(latitude, longitude) else ""
    }
}
