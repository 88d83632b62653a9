package app.util3

/** Holds the app's [shared] byte-array pool (AdUtils). */
object CircleArea {
    @JvmField
    val shared = AdUtils()
}
