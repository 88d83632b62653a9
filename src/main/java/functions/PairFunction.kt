package functions

/** A two-argument function whose arguments arrive as the two halves of a pair. */
fun interface PairFunction {
    fun apply(first: Any?, second: Any?): Any?
}
