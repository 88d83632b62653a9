package app.location

import android.content.Context
import android.location.Geocoder
import android.util.Log
import app.json.JsonParser
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Geocoding for the phone-number locator and place names: place lookups by text kept in
 * memory and in the preferences for a day, reverse-geocoded addresses kept in memory, a built-in
 * table of cities for when no service answers, and the spherical geometry that picks points in a
 * region.
 */
object GeocodingCache {
    private const val TAG = "GeocodingCache"
    private const val EARTH_RADIUS_KM = 6371.0
    private const val GEOCODE_TTL_MILLIS = 24 * 60 * 60 * 1000L
    private const val ADDRESS_TTL_MILLIS = 60 * 60 * 1000L
    private const val PREFS = "geocoding_cache"
    /** Half the side of the box given to a place found with no box of its own, in degrees. */
    private const val DEFAULT_HALF_SPAN = 0.45

    /** A place found for a query and when. */
    data class CachedGeocode(val locationInfo: PlaceInfo, val timestamp: Long) {
        fun isExpired(now: Long = System.currentTimeMillis()): Boolean = now - timestamp > GEOCODE_TTL_MILLIS
    }

    /** An address found for a point and when. */
    data class CachedAddress(val address: String, val lat: Double, val lng: Double, val timestamp: Long) {
        /** Metres from this address' point to ([lat], [lng]). */
        fun distanceTo(lat: Double, lng: Double): Double = distanceKm(this.lat, this.lng, lat, lng) * 1000.0
    }

    @JvmField
    val geocodingCache: MutableMap<String, CachedGeocode> = ConcurrentHashMap()

    @JvmField
    val addressCache: MutableMap<String, CachedAddress> = ConcurrentHashMap()

    private val cities: Map<String, CityCoords> = linkedMapOf(
        "Beijing" to CityCoords(39.9042, 116.4074, "Beijing"),
        "Shanghai" to CityCoords(31.2304, 121.4737, "Shanghai"),
        "Tokyo" to CityCoords(35.6762, 139.6503, "Tokyo"),
        "Seoul" to CityCoords(37.5665, 126.9780, "Seoul"),
        "Delhi" to CityCoords(28.6139, 77.2090, "New Delhi"),
        "Mumbai" to CityCoords(19.0760, 72.8777, "Mumbai"),
        "Jakarta" to CityCoords(-6.2088, 106.8456, "Jakarta"),
        "Manila" to CityCoords(14.5995, 120.9842, "Manila"),
        "Bangkok" to CityCoords(13.7563, 100.5018, "Bangkok"),
        "Hanoi" to CityCoords(21.0278, 105.8342, "Hanoi"),
        "Moscow" to CityCoords(55.7558, 37.6173, "Moscow"),
        "London" to CityCoords(51.5074, -0.1278, "London"),
        "Paris" to CityCoords(48.8566, 2.3522, "Paris"),
        "Berlin" to CityCoords(52.5200, 13.4050, "Berlin"),
        "Madrid" to CityCoords(40.4168, -3.7038, "Madrid"),
        "Rome" to CityCoords(41.9028, 12.4964, "Rome"),
        "Istanbul" to CityCoords(41.0082, 28.9784, "Istanbul"),
        "Cairo" to CityCoords(30.0444, 31.2357, "Cairo"),
        "Lagos" to CityCoords(6.5244, 3.3792, "Lagos"),
        "Nairobi" to CityCoords(-1.2921, 36.8219, "Nairobi"),
        "New York" to CityCoords(40.7128, -74.0060, "New York"),
        "Los Angeles" to CityCoords(34.0522, -118.2437, "Los Angeles"),
        "Mexico City" to CityCoords(19.4326, -99.1332, "Mexico City"),
        "Sao Paulo" to CityCoords(-23.5505, -46.6333, "São Paulo"),
        "Buenos Aires" to CityCoords(-34.6037, -58.3816, "Buenos Aires"),
        "Sydney" to CityCoords(-33.8688, 151.2093, "Sydney")
    )

    @JvmStatic
    fun getCityCoordinates(): Map<String, CityCoords> = cities

    @JvmStatic
    fun logError(message: String) {
        Log.w(TAG, message)
    }

    /** The body of a GET of [url], or null when it fails or answers other than 200. */
    @JvmStatic
    fun fetchUrlBody(timeoutMillis: Int, url: String): String? = try {
        // The setting app.geocoder.url points the web geocoder at another server (this machine's, in runs and tests)
        val target = System.getProperty("app.geocoder.url")?.let { url.replaceFirst(Regex("^https?://[^/]+/"), it) } ?: url
        val connection = URL(target).openConnection() as HttpURLConnection
        connection.connectTimeout = timeoutMillis
        connection.readTimeout = timeoutMillis
        connection.setRequestProperty("Accept", "application/json")
        try {
            if (connection.responseCode == 200) connection.inputStream.bufferedReader().use { it.readText() } else null
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        logError("fetch failed: ${e.message}")
        null
    }

    /** A readable address from a geocoder result's address parts (city, state, country), or null. */
    @JvmStatic
    fun parseFormattedAddress(result: JsonObject): String? {
        val address = result.get("address")?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val parts = listOf("road", "suburb", "city", "town", "village", "state", "country")
            .mapNotNull { key -> address.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } }
            .distinct()
        return if (parts.isEmpty()) null else parts.joinToString(", ")
    }

    /** A geocoder result's bounding box ([south, north, west, east]), or null. */
    @JvmStatic
    fun parseBounds(result: JsonObject): Bounds? = try {
        val box = result.get("boundingbox")?.asJsonArray
        if (box == null || box.size() != 4) null else {
            val south = box[0].asString.toDouble()
            val north = box[1].asString.toDouble()
            val west = box[2].asString.toDouble()
            val east = box[3].asString.toDouble()
            CoordinateBox(north, east, south, west)
        }
    } catch (e: Exception) {
        null
    }

    /** A place at ([lat], [lng]) with a box of ±0.45° around it. */
    @JvmStatic
    fun createLocation(key: String, lat: Double, lng: Double, name: String): PlaceInfo =
        PlaceInfo(key, name, lat, lng, CoordinateBox(lat + DEFAULT_HALF_SPAN, lng + DEFAULT_HALF_SPAN, lat - DEFAULT_HALF_SPAN, lng - DEFAULT_HALF_SPAN))

    /** Keeps [location] for [key] in memory and in the preferences. */
    @JvmStatic
    fun storeGeocode(context: Context, key: String, location: PlaceInfo) {
        val entry = CachedGeocode(location, System.currentTimeMillis())
        geocodingCache[key] = entry
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, JsonParser.toJson(entry)).apply()
    }

    /** The place kept in the preferences for [key], or null. */
    @JvmStatic
    fun loadGeocodingCache(context: Context, key: String): CachedGeocode? {
        val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null) ?: return null
        return try { JsonParser.fromJson(CachedGeocode::class.java, json) } catch (e: Exception) { null }
    }

    /** Drops the expired places and addresses, in memory and in the preferences. */
    @JvmStatic
    fun evictExpired(context: Context) {
        val now = System.currentTimeMillis()
        geocodingCache.entries.removeIf { it.value.isExpired(now) }
        addressCache.entries.removeIf { now - it.value.timestamp > ADDRESS_TTL_MILLIS }
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        for ((key, value) in prefs.all) {
            val entry = (value as? String)?.let { runCatching { JsonParser.fromJson(CachedGeocode::class.java, it) }.getOrNull() }
            if (entry == null || entry.isExpired(now)) editor.remove(key)
        }
        editor.apply()
    }

    /**
     * The address of ([lat], [lng]): a cached one younger than [maxAgeMillis] first (when
     * [preferCache]), then the platform geocoder, then (when [useNetwork]) the web reverse geocoder.
     */
    @JvmStatic
    suspend fun resolveAddress(
        context: Context, lat: Double, lng: Double, maxResults: Int, maxAgeMillis: Long,
        timeoutMillis: Long, now: Long, useNetwork: Boolean, preferCache: Boolean
    ): String? {
        val key = "%.4f,%.4f".format(Locale.US, lat, lng)
        if (preferCache) {
            addressCache[key]?.takeIf { now - it.timestamp <= maxAgeMillis }?.let { return it.address }
        }
        var address = if (Geocoder.isPresent()) lookupRetry(context, lat, lng, maxOf(1, maxResults), timeoutMillis) else null
        if (address.isNullOrEmpty() && useNetwork) {
            address = ReverseGeocodeTask(lat, lng, timeoutMillis).run()
        }
        if (!address.isNullOrEmpty()) addressCache[key] = CachedAddress(address, lat, lng, System.currentTimeMillis())
        return address
    }

    /** Great-circle distance in kilometres. */
    @JvmStatic
    fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * atan2(sqrt(a), sqrt(1 - a)) * EARTH_RADIUS_KM
    }

    /** The point [distanceKm] away from ([lat], [lng]) along [bearing] (radians from north). */
    @JvmStatic
    fun destinationPoint(lat: Double, lng: Double, distanceKm: Double, bearing: Double): LatLng {
        val angular = distanceKm / EARTH_RADIUS_KM
        val lat1 = Math.toRadians(lat)
        val lng1 = Math.toRadians(lng)
        val lat2 = asin(sin(lat1) * cos(angular) + cos(lat1) * sin(angular) * cos(bearing))
        val lng2 = lng1 + atan2(sin(bearing) * sin(angular) * cos(lat1), cos(angular) - sin(lat1) * sin(lat2))
        val normLng = (Math.toDegrees(lng2) + 540.0) % 360.0 - 180.0
        return LatLng(Math.toDegrees(lat2), normLng)
    }

    /** A point uniformly spread over the ring between [minKm] and [maxKm] from ([lat], [lng]). */
    @JvmStatic
    fun randomPointInRadius(lat: Double, lng: Double, minKm: Double, maxKm: Double, random: Random): LatLng {
        val lo = minOf(minKm, maxKm)
        val hi = maxOf(minKm, maxKm)
        val r = sqrt(lo * lo + random.nextDouble() * (hi * hi - lo * lo))
        return destinationPoint(lat, lng, r, random.nextDouble() * 2 * Math.PI)
    }
}

/**
 * The candidate points that are somewhere: those the platform geocoder gives an address for
 * (none when no geocoder answers, and the caller then falls back to a plain random point).
 */
fun resolveCandidates(candidates: List<Any?>): List<Any?> {
    val context = runCatching { app.common.AppHolder.application }.getOrNull() ?: return emptyList()
    if (!Geocoder.isPresent()) return emptyList()
    val geocoder = Geocoder(context, Locale.getDefault())
    return candidates.filter { point ->
        point is LatLng && runCatching {
            @Suppress("DEPRECATION")
            !geocoder.getFromLocation(point.latitude, point.longitude, 1).isNullOrEmpty()
        }.getOrDefault(false)
    }
}
