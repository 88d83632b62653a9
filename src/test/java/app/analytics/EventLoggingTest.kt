package app.analytics

import analytics2.AnalyticsLogger
import analytics2.EventQueue
import analytics3.AdRevenueTracker
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J31: an event logged from a screen reaches the upload queue and the analytics client; ad revenue is reported. */
@RunWith(RobolectricTestRunner::class)
class EventLoggingTest {

    @Before
    @After
    fun clear() {
        EventQueue.batch.clear()
        EventQueue.pending.clear()
        EventQueue.uploading.set(false) // an upload an earlier test left waiting on its main looper
    }

    /** The queue is filled off the main thread: waits until [name] is queued. */
    private fun queued(name: String): Boolean {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (EventQueue.batch.any { it.eventName == name }) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun anEventReachesTheQueueAndTheAnalyticsClient() {
        EventLogger.logEventValue("map_open", "home")
        assertTrue(queued("map_open"))

        // the app's own event names are hidden (they read "" here): those go to Firebase Analytics
        EventLogger.log("")
        val client = AnalyticsLogger::class.java.getDeclaredField("firebaseAnalytics\$delegate").apply { isAccessible = true }
        assertTrue((client.get(AnalyticsLogger) as Lazy<*>).isInitialized())
    }

    @Test
    fun adRevenueIsReportedAsAnEvent() {
        // an AdMob impression's revenue: event 92617 - 52314, with its unit and price
        AdRevenueTracker.reportAdRevenue("unit-1", 3, "7", "admob", "5", "USD", 1, null)
        assertTrue(queued("40303"))
    }
}
