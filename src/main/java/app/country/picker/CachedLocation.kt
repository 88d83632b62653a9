package app.country.picker

/** A location found for a number prefix, as LocationCache keeps it (JSON in the preferences). */
data class CachedLocation(
    val latitude: Double = Double.NaN,
    val longitude: Double = Double.NaN,
    val address: String = "",
    val timestamp: Long = 0L
)
