package app.util3

/** Holds the app's [shared] byte-array pool (ByteArrayPool). */
object ByteArrayPools {
    @JvmField
    val shared = ByteArrayPool()
}
