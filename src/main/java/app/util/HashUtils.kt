package app.util

import checks.InputChecks

/** Hash-code arithmetic for the data classes. */
object HashUtils {
    /** `hash` plus [value], the whole times [multiplier]: one step of a data class's hashCode. */
    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    /** [combine] of a text's hash. */
    @JvmStatic
    fun combine(value: String, hash: Int, multiplier: Int): Int = combine(value.hashCode(), hash, multiplier)

    /** The null check on a hidden value before a setting is read under it ([InputChecks.checkDecoded]). */
    @JvmStatic
    fun hash(bytes: ByteArray, key: ByteArray, expression: String, source: String, label: String): String =
        InputChecks.checkDecoded(bytes, key, expression, source, label)

    @JvmStatic
    fun checkInput(bytes: ByteArray, key: ByteArray, expression: String, source: String, label: String): String =
        InputChecks.checkDecoded(bytes, key, expression, source, label)
}
