/*
 * Exercises EventQueue's shared batch and pending lists through enqueueEvents and refillBatch. The
 * tests cover how an event list becomes a payload, which lists are dropped, and how the 20-event
 * batch, the uploading flag and the 500-event pending cap route events.
 */
package analytics2

import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventQueueTest {

    // other tests' screens log events off the main thread into the same queue
    @Before
    @After
    fun clear() {
        // Runs before and after each test. With uploading false, new events go to the batch first,
        // as the tests below assume.
        EventQueue.batch.clear()
        EventQueue.pending.clear()
        EventQueue.uploading.set(false)
    }

    private fun event(name: String, vararg extra: Pair<String, Any?>): ArrayList<Pair<String, Any?>> =
        arrayListOf<Pair<String, Any?>>(AnaytisBase.EVENT_NAME_KEY to name).apply { addAll(extra) }

    @Test
    fun namedEventIsQueuedWithItsFieldsAndExtras() {
        EventQueue.enqueueEvents(
            event("open_map", AttributionKeys.SESSION_ID to "s1", AttributionKeys.SOURCE to "push", "slot" to "3"),
            1234L
        )
        assertEquals(1, EventQueue.batchSize())
        val payload = EventQueue.batch[0]
        assertEquals("open_map", payload.eventName)
        assertEquals("s1", payload.sessionId)
        assertEquals("push", payload.source)
        assertEquals(1234L, payload.timestamp)
        // Keys that are not known fields, such as slot, land in the extras JSON text.
        assertEquals("3", JSONObject(payload.extras).getString("slot"))
        val json = JSONObject(payload.toString())
        assertEquals("open_map", json.getString(AnaytisBase.EVENT_NAME_KEY))
        assertTrue(!json.has(AnaytisBase.SCREEN_NAME_KEY))
    }

    @Test
    fun eventsWithoutNameOrParamsAreDropped() {
        EventQueue.enqueueEvents(arrayListOf(), 1L)
        EventQueue.enqueueEvents(arrayListOf("slot" to "1"), 1L)
        assertEquals(0, EventQueue.batchSize())
        assertEquals(0, EventQueue.pending.size)
    }

    @Test
    fun fullBatchOrUploadSendsEventsToPendingAndRefillTakesThemBack() {
        // With 25 events, the batch stops at 20 and the other five wait in pending.
        repeat(25) { EventQueue.enqueueEvents(event("e$it"), it.toLong()) }
        assertEquals(20, EventQueue.batchSize())
        assertEquals(5, EventQueue.pending.size)

        EventQueue.uploading.set(true)
        // With uploading set, the new event goes to pending too, making six.
        EventQueue.enqueueEvents(event("late"), 99L)
        assertEquals(6, EventQueue.pending.size)

        // after an upload the batch is replaced by the oldest pending events
        EventQueue.refillBatch(true)
        // After an upload, refillBatch(true) replaces the batch with all six pending events,
        // oldest first.
        assertEquals(6, EventQueue.batchSize())
        assertEquals("e20", EventQueue.batch[0].eventName)
        assertEquals(0, EventQueue.pending.size)
    }

    @Test
    fun pendingKeepsOnlyTheNewest500() {
        EventQueue.uploading.set(true)
        repeat(505) { EventQueue.enqueueEvents(event("e$it"), it.toLong()) }
        // Of 505 pending events only 500 remain, so e0 to e4 are gone.
        assertEquals(500, EventQueue.pending.size)
        assertEquals("e5", EventQueue.pending[0].eventName)
        EventQueue.uploading.set(false)
        EventQueue.refillBatch(false)
        // The batch was empty, so refillBatch(false) moves the oldest 20 pending events in,
        // leaving 480.
        assertEquals(20, EventQueue.batchSize())
        assertEquals(480, EventQueue.pending.size)
    }
}
