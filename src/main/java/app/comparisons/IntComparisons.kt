package app.comparisons

public open class IntComparisons : ComparisonsBase(0) {
    public companion object {
        /** Returns the greatest of the given values. */
        @JvmStatic
        public fun max(a: Int, vararg other: Int): Int {
            // With no other values, a is returned. For example, max(3, 7, 5) gives 7.
            var max = a
            for (e in other) max = Math.max(max, e)
            return max
        }
    }
}
