/*
 * Checks BoolCallback by calling invoke directly and recording what it hands its wrapped function.
 * Kind 4 turns a latency into a level, kinds 0 and 2 pass on an outcome, and kind 9 returns the
 * function's result only under a condition.
 */
package ad.display

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class BoolCallbackTest {

    private fun fn(body: (Any?) -> Any?): (Any?) -> Any? = body

    private fun levelFor(latencyMs: Long): Any? {
        var got: Any? = null
        BoolCallback(fn { v: Any? -> got = v; Unit }, 4).invoke(latencyMs)
        return got
    }

    @Test
    fun pingLatencyMapsToConnectionLevel() {
        assertEquals(4L, levelFor(0L))
        assertEquals(4L, levelFor(100L))
        assertEquals(3L, levelFor(101L))
        assertEquals(2L, levelFor(600L))
        assertEquals(1L, levelFor(5000L))
        // a failed ping reports -1
        assertEquals(0L, levelFor(-1L))
    }

    @Test
    fun kindsZeroToThreeForwardTheOutcome() {
        var got: Any? = null
        BoolCallback(fn { v: Any? -> got = v; Unit }, 0).invoke(false)
        assertEquals(false, got)
        // Kind 2 forwards true for the non-boolean "done", while kind 0 forwarded false as is.
        BoolCallback(fn { v: Any? -> got = v; Unit }, 2).invoke("done")
        assertEquals(true, got)
    }

    @Test
    fun otherKindsCopyAnExceptionOnlyWhenTheMessageSurvives() {
        val original = IllegalStateException("boom")
        val copy = IllegalStateException("boom")
        // Kind 9 returns the function's exception only when its message matches the input's. A
        // different message or a throwing function gives null.
        assertSame(copy, BoolCallback(fn { _: Any? -> copy }, 9).invoke(original))
        assertNull(BoolCallback(fn { _: Any? -> IllegalStateException("other") }, 9).invoke(original))
        assertNull(BoolCallback(fn { _: Any? -> throw RuntimeException() }, 9).invoke(original))
    }
}
