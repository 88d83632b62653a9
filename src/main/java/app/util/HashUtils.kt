package app.util

/** Hash-code arithmetic for the data classes. */
object HashUtils {
    /** `hash` plus [value], the whole times [multiplier]: one step of a data class's hashCode. */
    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    /** [combine] of a text's hash. */
    @JvmStatic
    fun combine(value: String, hash: Int, multiplier: Int): Int = combine(value.hashCode(), hash, multiplier)
}
