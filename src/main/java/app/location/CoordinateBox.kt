package app.location

/**
 * A latitude/longitude box: ([startLat], [startLng]) is its north-east corner and ([endLat], [endLng])
 * its south-west one (AddressGeocoder builds it as centre ± 0.45°).
 */
data class CoordinateBox(
    val startLat: Double,
    val startLng: Double,
    val endLat: Double,
    val endLng: Double
) {
    fun contains(lat: Double, lng: Double): Boolean =
        lat <= maxOf(startLat, endLat) && lat >= minOf(startLat, endLat) &&
            lng <= maxOf(startLng, endLng) && lng >= minOf(startLng, endLng)
}

/** The name the geocoding query uses for a place's box. */
typealias Bounds = CoordinateBox

/** A built-in city's centre and display name. */
data class CityCoords(val lat: Double, val lng: Double, val name: String)

/** The settings store the city history reads (the app's preferences). */
typealias ConfigManager = PrefsHelper
