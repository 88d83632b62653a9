package app.comparisons

/**
 * A comparator that imposes the natural order of its elements.
 */
public object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    /**
     * Reversing returns the shared reverse-order object, not a new wrapper.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
