/*
 * Runs ApiClient's request classes, Launcher and ResponseParser against a GpsBackend HTTP server
 * on loopback. Each test then checks what its callbacks received and what the server recorded,
 * through received(path), locations(), friends() and shareCode. The companion keeps one server for
 * the whole class: setUp starts it on first use and points ApiClient.BASE_URL_PROPERTY at its
 * baseUrl before every test, and stopBackend stops it and clears the property after the last one.
 * Where a test could see earlier requests, it reads the count first and compares the difference.
 * Calls through a viewModelScope are waited on with awaitMain; direct fetch calls run inside
 * runBlocking.
 */
package app.api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppHolder
import app.location.LocationUtil
import app.map2.TimedLocation
import app.run.awaitMain
import app.ui2.GeofenceArea
import backend.standin.GpsBackend
import flow.Launcher
import kotlinx.coroutines.runBlocking
import lormevo.auggruit.flashorit.aversen.coopform.Residvatio
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ApiClient's calls against the stand-in backend on loopback (a fresh server per test class). */
@RunWith(RobolectricTestRunner::class)
class ApiClientBackendTest {

    /**
     * JUnit makes a new instance for every test, so the server reference lives in the companion to
     * be shared by all tests of this class.
     */
    companion object {
        private var started: GpsBackend? = null

        /**
         * Runs once after the last test and clears the property setUp set, so it does not outlast
         * this class.
         */
        @AfterClass @JvmStatic
        fun stopBackend() {
            started?.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }

    /**
     * Only valid after setUp has run; reading it earlier throws from the `!!`.
     */
    private val backend: GpsBackend get() = started!!

    /**
     * An empty ViewModel, used only to get a viewModelScope for Launcher and ApiClient calls.
     */
    private class Owner : ViewModel()

    @Before
    fun setUp() {
        /**
         * AppHolder gets Robolectric's application before any request is built.
         */
        AppHolder.application = RuntimeEnvironment.getApplication()
        // One server for the class, started inside the first test's sandbox
        if (started == null) started = GpsBackend.start()
        /**
         * Set before every test, so every request without an explicit URL goes to this class's
         * server.
         */
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl)
    }

    /**
     * A warn area is created through WarnAreaCreator and read back through AreaInfoFetcher, whose
     * answer ResponseParser must turn into exactly one GeofenceArea.
     */
    @Test
    fun warnAreaCreatedIsReadBackThroughTheLauncherAndParser() {
        val scope = Owner().viewModelScope
        var created: String? = null
        // Both callbacks set `created`, so the wait ends either way; an error becomes a string
        // starting with "error", which fails the "[" check below.
        Launcher.launchRequest(scope, "", WarnAreaCreator(mapOf("name" to "home"), "key-1")::fetch,
            { created = it }, { _, msg -> created = "error $msg" })
        awaitMain { created != null }
        assertTrue(created!!.startsWith("["))
        assertEquals(1, backend.received("gps/create/warn/area").size)

        var areas: List<*>? = null
        // The error callback sets an empty list, so a failure also ends the wait and then fails
        // the size check.
        Launcher.launchFlow(scope, "", AreaInfoFetcher("key-2")::fetch,
            ResponseParser({ _, list -> areas = list as List<*> }, 3), { _, _ -> areas = emptyList<Any>() })
        awaitMain { areas != null }
        assertEquals(1, areas!!.size)
        assertTrue(areas!![0] is GeofenceArea)
    }

    @Test
    fun codeSubmittedBecomesAFriend() {
        val scope = Owner().viewModelScope
        var result: Any? = null
        // The code is posted through postWithParamsAsync; the friends list read afterwards must
        // match the server's own friends() count and hold only Residvatio items.
        ApiClient.postWithParamsAsync(scope, "12345678", { result = it }, { result = "error $it" })
        awaitMain { result != null }
        assertEquals(1, backend.received("gps/follow/friends").size)

        var friends: List<*>? = null
        Launcher.launchFlow(scope, "", FriendsRequest("key-3", null),
            ResponseParser({ _, list -> friends = list as List<*> }, 1), { _, _ -> friends = emptyList<Any>() })
        awaitMain { friends != null }
        assertEquals(backend.friends().size, friends!!.size)
        assertTrue(friends!!.all { it is Residvatio })
    }

    @Test
    fun locationsSentAreTheHistoryAnswered() = runBlocking {
        // Stored locations persist across tests, so the count is taken first and exactly two more
        // are expected after the two updates.
        val before = backend.locations().size
        LocationUpdater(mapOf("lat" to 1.5), "key-4").fetch()
        LocationUpdater(mapOf("lat" to 2.5), "key-5").fetch()
        assertEquals(before + 2, backend.locations().size)
        val record = LocationRecordFetcher(linkedMapOf<String, Any>("day" to "1"), "key-6").fetch()
        assertTrue(record.isSuccess())
        var history: List<*>? = null
        // The parser is called directly on the raw body instead of through Launcher; the history
        // must hold every stored location, including any from earlier tests.
        ResponseParser({ _, list -> history = list as List<*> }, 0).invoke(record.getRawData())
        assertEquals(before + 2, history!!.size)
        assertTrue(history!!.all { it is TimedLocation })
    }

    @Test
    fun aFixIsSentAndTheWarnAreaNoticesAreRead() {
        // saveLocation must send one location update and trigger one read of warn area notices;
        // the wait is on the notice read, and by then the update count must have risen by exactly
        // one.
        val sent = backend.received("gps/update/location").size
        val read = backend.received("gps/area/notice/record").size
        LocationUtil.saveLocation(48.85, 2.35)
        awaitMain { backend.received("gps/area/notice/record").size == read + 1 }
        assertEquals(sent + 1, backend.received("gps/update/location").size)
    }

    @Test
    fun userInfoCarriesTheShareCode() = runBlocking {
        // single() also asserts that the answer holds exactly one element.
        val info = UserInfoFetcher().fetch()
        assertEquals(backend.shareCode, info.single().get("").asString)
    }

    @Test
    fun requestsCarryTheirSignedPayload() = runBlocking {
        // Through the client the API and telemetry share, past HeaderInterceptor (its header name is hidden: it adds none).
        assertTrue(ApiServiceFactory.client.interceptors.any { it is net.jalvovia.HeaderInterceptor })
        FriendsDeleter(mapOf("id" to "1"), "key-7").fetch()
        // last() takes the most recent request on this path, and its first payload is read as a
        // JSON object.
        val payload = backend.received("gps/delete/friends").last().payloads.first().asJsonObject
        // The body's fields are hidden names: what arrives is the signature (MD5 hex) under "".
        assertTrue(payload.get("").asString.matches(Regex("[0-9a-f]{32}")))
    }

    @Test
    fun unknownEndpointAndDeadServerReachTheErrorHandler() {
        val scope = Owner().viewModelScope
        var error: Pair<Int, String>? = null
        // A raw GET to a path the server does not serve must reach the error callback with code -1
        // and a message containing 404.
        Launcher.launchFlow(scope, "", { ApiClient.service.get(ApiClient.getBaseUrl() + "gps/none", HashMap()) },
            { error = 0 to it }, { code, msg -> error = code to msg })
        awaitMain { error != null }
        assertEquals(-1, error!!.first)
        assertTrue(error!!.second.contains("404"))

        // A server that is started and then stopped at once leaves a base URL where nothing
        // listens, so the request fails to connect; that must also reach the error callback with
        // -1.
        val dead = GpsBackend.start().also { it.stop() }
        System.setProperty(ApiClient.BASE_URL_PROPERTY, dead.baseUrl)
        try {
            error = null
            Launcher.launchFlow(scope, "", UserInfoFetcher()::fetch, { error = 0 to it }, { code, msg -> error = code to msg })
            awaitMain { error != null }
            assertEquals(-1, error!!.first)
        } finally {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl)
        }
    }
}
