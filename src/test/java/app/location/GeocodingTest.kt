/*
 * Checks the location helpers: randomPointSearch keeping its points inside a CoordinateBox,
 * GeocodeQueryTask resolving a place from the city table and caching it, and the ring and
 * destination point math in GeocodingCache.
 */
package app.location

import app.common.AppHolder
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Random

@RunWith(RobolectricTestRunner::class)
class GeocodingTest {

    private val box = CoordinateBox(35.9, 139.9, 35.4, 139.4)

    @Test
    fun randomPointSearchGivesAPointInsideTheBox() = runBlocking {
        AppHolder.application = RuntimeEnvironment.getApplication()
        // Twenty runs because each point is random; every one must land inside the box.
        repeat(20) {
            val point = randomPointSearch(null, box, null, 0) as LatLng
            assertTrue("$point outside $box", box.contains(point.latitude, point.longitude))
        }
        // With a start latitude and longitude given and -1 as last argument, the point must still
        // fall in the box.
        val quick = randomPointSearch(35.6, box, 139.6, -1) as LatLng
        assertTrue(box.contains(quick.latitude, quick.longitude))
    }

    @Test
    fun placeQueryFallsBackToTheCityTableAndIsCached() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        backend.standin.GpsBackend.startForApp() // the web geocoder points at this machine
        // The web geocoder reaches the backend started above; the expected center 35.6762 comes
        // from the city table it falls back to.
        val place = GeocodeQueryTask(context, "tokyo, japan").run()
        assertNotNull(place)
        assertEquals(35.6762, place!!.centerLat, 1e-6)
        assertTrue(place.bounds!!.contains(place.centerLat, place.centerLng))
        // After one run the query is held in the in-memory cache, and loadGeocodingCache returns
        // the same place.
        assertTrue(GeocodingCache.geocodingCache.containsKey("tokyo, japan"))
        assertEquals(place, GeocodingCache.loadGeocodingCache(context, "tokyo, japan")!!.locationInfo)
        // A query of only spaces gives null.
        assertEquals(null, GeocodeQueryTask(context, "  ").run())
    }

    @Test
    fun ringPointsStayBetweenTheirRadii() {
        // A seeded Random makes the fifty points the same on every run.
        val random = Random(7)
        repeat(50) {
            val point = GeocodingCache.randomPointInRadius(10.0, 20.0, 2.0, 5.0, random)
            val distance = GeocodingCache.distanceKm(10.0, 20.0, point.latitude, point.longitude)
            // The bounds are widened by 0.001 km on each side to allow for rounding in the
            // distance math.
            assertTrue("distance $distance", distance in 1.999..5.001)
        }
        // 50 km east from longitude 179.9 crosses the 180th meridian, so the result must wrap to a
        // longitude below -179.
        val east = GeocodingCache.destinationPoint(0.0, 179.9, 50.0, Math.PI / 2)
        assertTrue(east.longitude < -179.0)
    }
}
