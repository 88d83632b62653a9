package app.analytics

import analytics2.AnalyticsLogger
import analytics2.EventQueue
import analytics3.AdRevenueTracker
import app.flow.TelemetryClient
import app.run.awaitAppStart
import app.run.idleUntil
import backend.standin.GpsBackend
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** An event logged from a screen reaches the upload queue, the analytics client and the upload endpoint; ad revenue is reported. */
@RunWith(RobolectricTestRunner::class)
class EventLoggingTest {

    @Before
    @After
    fun clear() {
        EventQueue.batch.clear()
        EventQueue.pending.clear()
        EventQueue.uploading.set(false) // an upload a test left unfinished
        AnalyticsLogger.pendingFlush = null
    }

    /** The queue is filled off the main thread: waits until [name] is queued. */
    private fun queued(name: String) = idleUntil { EventQueue.batch.any { it.eventName == name } }

    @Test
    fun anEventReachesTheQueueTheAnalyticsClientAndTheUploadEndpoint() {
        val backend = GpsBackend.startForApp()
        TelemetryClient.api = null
        // the app's start fetches its config and sends its start report: let it end first
        awaitAppStart()
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        clear()
        EventLogger.logEventValue("map_open", "home")
        assertTrue(queued("map_open"))
        // with no screen in front the queue waits for the 10-minute flush, which uploads it
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES)
        assertTrue(idleUntil { "map_open" in backend.uploadedEvents() })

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
