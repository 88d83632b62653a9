package app.map2

data class Revocad(
    val lat: Double,
    val lng: Double,
    val address: String,
    val startTime: Long,
    val endTime: Long
)

/** The name the API parser uses for this class. */
typealias TimedLocation = Revocad
