package app.comparisons

/**
 * A class for comparison operations.
 */
public open class ComparisonsBase() {
    public constructor(i: Int) : this()

    public companion object {
        /**
         * Compares its two arguments for order. Returns zero if the arguments are equal or
         * both `null`, a negative number if the first argument is less than the second, or
         * a positive number if it's greater, and also accepting `null` values to be less than any non-null value.
         */
        @JvmStatic
        public fun <T : Comparable<T>?> compareNullable(a: T?, b: T?): Int = when {
            // The identity check comes first, so two nulls or the same instance give 0 without
            // calling compareTo.
            a === b -> 0
            // Nulls sort first: compareNullable(null, 5) is -1 and compareNullable(5, null) is 1.
            a == null -> -1
            b == null -> 1
            else -> a.compareTo(b)
        }

        /**
         * Returns a comparator that compares [Comparable] objects in natural order.
         */
        @JvmStatic
        public fun naturalOrder(): NaturalOrderComparator = NaturalOrderComparator
    }
}
