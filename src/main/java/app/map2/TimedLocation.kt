package app.map2

data class Revocad(
    val lat: Double,
    val lng: Double,
    val address: String,
    val startTime: Long,
    val endTime: Long
)
