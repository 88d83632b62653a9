package app.location

data class Meandetac(
    val cityName: String,
    val displayAddress: String,
    val centerLat: Double,
    val centerLng: Double,
    val bounds: CoordinateBox?
)

/** The name the geocoding code uses for this class. */
typealias PlaceInfo = Meandetac
