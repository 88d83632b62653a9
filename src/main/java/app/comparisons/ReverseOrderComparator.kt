package app.comparisons

/**
 * A comparator that imposes the reverse of the natural order of its elements.
 */
public object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    /**
     * The arguments are swapped, so compare(1, 2) is positive.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
