/*
 * Records one location query's coordinates and address, and how it relates to the previous query:
 * whether it is the first, whether the location was reset, the minutes elapsed, the nullable
 * earlier coordinates and the offset distance in kilometres.
 */
package app.country.picker

data class LocationSnapshot(
    val queryId: String,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val isFirstQuery: Boolean,
    val isLocationReset: Boolean,
    val minutesSinceLastQuery: Int,
    val previousLatitude: Double?,
    val previousLongitude: Double?,
    val offsetDistanceKm: Double
) {
    override fun toString(): String =
        "$queryId, latitude=$latitude, longitude=$longitude, address=$address" +
            ", isFirstQuery=$isFirstQuery, isLocationReset=$isLocationReset" +
            ", minutesSinceLastQuery=$minutesSinceLastQuery" +
            ", previousLatitude=$previousLatitude, previousLongitude=$previousLongitude" +
            ", offsetDistanceKm=$offsetDistanceKm)"
}
