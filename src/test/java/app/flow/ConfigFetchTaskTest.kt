/*
 * Runs the remote config fetch and an upload request against a GpsBackend on this machine and
 * checks what each leaves behind: stored settings, pending callbacks and the requests the backend
 * received. One backend is started for the whole class, and before each test the API base URL is
 * pointed at it through a system property. setUp also clears the telemetry API and the pending
 * callbacks, so one test's results do not carry into the next.
 */
package app.flow

import app.api.ApiClient
import app.prefs2.SharedPrefs
import app.settings.SettingsStore
import app.tracking2.AppsFlyerHelper
import backend.standin.GpsBackend
import events.CallbackRegistry
import app.http.UploadRequest
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import prisario.optoondem.reviserrai.attenckl.barbaanis.Unblerabl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigFetchTaskTest {

    companion object {
        /**
         * Held in the companion so every test in the class shares one backend; null until the
         * first setUp.
         */
        private var started: GpsBackend? = null

        @AfterClass @JvmStatic
        fun stopBackend() {
            started?.stop()
            // Clearing the property keeps this class's backend address from reaching test classes
            // run later.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }

    @Before
    fun setUp() {
        // Started here on first use rather than in a class-level setup, and reused by the later
        // tests.
        if (started == null) started = GpsBackend.start()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, started!!.baseUrl)
        TelemetryClient.api = null
        CallbackRegistry.pending.clear()
    }

    @Test
    fun theConfigsConsentAndAdUnitsAreStoredAndReported() = runBlocking {
        // Counts the requests already received, so only those made by this fetch are checked
        // below.
        val before = started!!.received("").size
        runConfigFetch(this)
        // drop(before).single() requires exactly one new request, and it must be a GET.
        assertEquals("GET", started!!.received("").drop(before).single().method)
        assertEquals(2, SharedPrefs.getInt(EncodedStrings.stringKey32, 0))
        assertEquals(listOf(56450160, 56445720, 56444055), CallbackRegistry.pending.map { it.id })
        // the ad platform and units the ads read, and the config itself where its readers look
        assertEquals(3215, SettingsStore.readAdMode())
        assertEquals("standin-banner", SettingsStore.readFallbackLabel(SettingsStore))
        assertEquals(-1, AppsFlyerHelper.sConfig.kind) // the config's kind of the merged ListRowBinding
    }

    @Test
    fun noBackendChangesNothing() = runBlocking {
        // A backend that is started and stopped at once gives a base URL that nothing answers on.
        val gone = GpsBackend.start().also { it.stop() }
        System.setProperty(ApiClient.BASE_URL_PROPERTY, gone.baseUrl)
        runConfigFetch(this)
        // With no answer, the stored value stays at its default of 0 and no callbacks are queued.
        assertEquals(0, SharedPrefs.getInt(EncodedStrings.stringKey32, 0))
        assertEquals(emptyList<Int>(), CallbackRegistry.pending.map { it.id })
    }

    @Test
    fun anUploadIsPostedWithItsJsonBody() = runBlocking {
        // first() suspends until requestFlow emits its first answer, which must be a successful
        // Unblerabl.
        val answer = requestFlow(UploadRequest("{\"event\":\"start\"}"), 7L).first()
        assertTrue((answer as Unblerabl<*>).isSuccess())
        val last = started!!.received("").last()
        assertEquals("POST", last.method)
        // The backend parsed the event value out of the JSON body, showing that the body arrived
        // intact.
        assertEquals(listOf(JsonPrimitive("start")), last.payloads)
    }
}
