package app.flow

import app.api.ApiClient
import app.prefs2.SharedPrefs
import backend.standin.GpsBackend
import events.CallbackRegistry
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigFetchTaskTest {

    companion object {
        private var started: GpsBackend? = null

        @AfterClass @JvmStatic
        fun stopBackend() {
            started?.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }

    @Before
    fun setUp() {
        if (started == null) started = GpsBackend.start()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, started!!.baseUrl)
        TelemetryClient.api = null
        CallbackRegistry.pending.clear()
    }

    @Test
    fun consentGivenByTheConfigIsStoredAndReported() = runBlocking {
        runConfigFetch(this)
        assertEquals(1, started!!.received("").size)
        assertEquals(2, SharedPrefs.getInt(EncodedStrings.stringKey32, 0))
        assertEquals(listOf(56450160, 56445720, 56444055), CallbackRegistry.pending.map { it.id })
    }

    @Test
    fun noBackendChangesNothing() = runBlocking {
        val gone = GpsBackend.start().also { it.stop() }
        System.setProperty(ApiClient.BASE_URL_PROPERTY, gone.baseUrl)
        runConfigFetch(this)
        assertEquals(0, SharedPrefs.getInt(EncodedStrings.stringKey32, 0))
        assertEquals(emptyList<Int>(), CallbackRegistry.pending.map { it.id })
    }
}
