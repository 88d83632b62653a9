/*
 * Checks EventTracker's counters: actions counted apart for each id, events skipped for blocked
 * ids and invalid names, and screen opens and shows recorded in ScreenState and Counters.
 */
package app.tracking

import app.counters.Counters
import app.filter.EventFilter
import app.prefs2.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    @Test
    fun actionsAreCountedPerIdForToday() {
        // Two calls for id 7 and one for 8 show the counts are kept apart per id.
        EventTracker.countAction(7, "open_map")
        EventTracker.countAction(7, "open_map")
        EventTracker.countAction(8, "open_map")
        assertEquals(2, Counters.actionCount(7))
        assertEquals(1, Counters.actionCount(8))
    }

    @Test
    fun blockedIdsAndInvalidNamesAreNotCounted() {
        // The blocked ids are saved as a comma list with spaces, and 9 in it must never be
        // counted.
        SharedPrefs.putString(EventFilter.BLOCKED_IDS_KEY, "9, 12")
        EventTracker.countEvent(9, "share")
        // This name, with a leading digit and a space, is rejected and not counted.
        EventTracker.countEvent(10, "1bad name")
        EventTracker.countEvent(11, "share")
        assertEquals(0, Counters.eventCount(9))
        assertEquals(0, Counters.eventCount(10))
        assertEquals(1, Counters.eventCount(11))
    }

    @Test
    fun showingAnOpenedScreenCountsItsViews() {
        EventTracker.openScreen("map", 5, "from" to "notice")
        EventTracker.showScreen(1, 5, "map")
        EventTracker.showScreen(1, 5, "map")
        // View counts are keyed by the time the screen was opened, so both shows add to that one
        // opening.
        val openedAt = ScreenState.openTimes.getValue("map")
        assertEquals(2, ScreenState.viewCounts[openedAt])
        assertEquals("map", ScreenState.currentScreen)
        // One open and two shows are recorded for id 5.
        assertEquals(1, Counters.openCount(Counters.instance, 5))
        assertEquals(2, Counters.showCount(Counters.instance, 5))
    }
}
