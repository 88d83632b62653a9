package app.util

/** Hash-code arithmetic for the data classes. */
object HashUtils {
    /** `hash` plus [value], the whole times [multiplier]: one step of a data class's hashCode. */
    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier
}
