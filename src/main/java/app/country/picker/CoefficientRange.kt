/*
 * Pairs a start and end hour with a map of Long coefficients keyed by string.
 */
package app.country.picker

data class CoefficientRange(
    val startHour: Int,
    val endHour: Int,
    val coefficients: Map<String, Long>
) {
    override fun toString(): String =
        "$startHour, endHour=$endHour, coefficients=$coefficients)"
}
