package app.ads4

/** Null-safe equality, as the app's merged callbacks compare a value with the one they hold. */
object EqualityHelper {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
