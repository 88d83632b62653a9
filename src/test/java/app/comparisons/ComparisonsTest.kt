/*
 * Checks the shared comparison helpers: compareNullable putting nulls first, the natural and
 * reverse comparator singletons and how reversing maps one onto the other, and IntComparisons.max
 * over its arguments.
 */
package app.comparisons

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ComparisonsTest {

    /**
     * Casts a boxed Int to Comparable<Any?> so it fits the comparators' element type; the cast is
     * unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun comparable(value: Int) = value as Comparable<Any?>

    @Test
    fun nullsSortFirstAndEqualValuesGiveZero() {
        assertEquals(0, ComparisonsBase.compareNullable<Int>(null, null))
        // A null on one side gives exactly -1 or 1, while two non-null values are only checked for
        // their sign.
        assertEquals(-1, ComparisonsBase.compareNullable(null, 5))
        assertEquals(1, ComparisonsBase.compareNullable(5, null))
        assertTrue(ComparisonsBase.compareNullable(3, 7) < 0)
        assertEquals(0, ComparisonsBase.compareNullable("a", "a"))
    }

    @Test
    fun reverseOrderSwapsAndReversingGivesTheSharedObjects() {
        assertTrue(ComparisonsBase.naturalOrder().compare(comparable(1), comparable(2)) < 0)
        assertTrue(ReverseOrderComparator.compare(comparable(1), comparable(2)) > 0)
        // assertSame rather than assertEquals: reversing must hand back the other shared object,
        // not a new comparator.
        assertSame(ReverseOrderComparator, NaturalOrderComparator.reversed())
        assertSame(NaturalOrderComparator, ReverseOrderComparator.reversed())
        assertEquals(listOf(9, 4, 1), listOf(4, 1, 9).map(::comparable).sortedWith(ReverseOrderComparator))
    }

    @Test
    fun maxTakesTheGreatestOrTheOnlyValue() {
        assertEquals(7, IntComparisons.max(3, 7, 5))
        // A single argument is returned as it is, even when negative.
        assertEquals(-2, IntComparisons.max(-2))
    }
}
