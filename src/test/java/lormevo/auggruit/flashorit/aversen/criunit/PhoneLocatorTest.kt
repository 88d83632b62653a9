package lormevo.auggruit.flashorit.aversen.criunit

import android.view.View
import app.country.picker.FailedLookup
import app.country.picker.LocatedAddress
import app.country.picker.LocationCache
import app.location.GeocodingCache
import app.run.idleUntil
import app.run.tap
import backend.standin.GpsBackend
import com.hjmobigps.location.R
import maps.standin.MapRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import kotlin.math.abs

/** A number typed under the chosen country is looked up after the ad and shown on the screen. */
@RunWith(RobolectricTestRunner::class)
class PhoneLocatorTest {

    @Before
    fun setUp() {
        GpsBackend.startForApp() // the web geocoder points at the stand-in, which has no search
        MapRenderer.install()
        GeocodingCache.geocodingCache.clear()
    }

    private fun lookUp(number: String): RequatteActivity {
        val activity = Robolectric.buildActivity(RequatteActivity::class.java).setup().get()
        activity.binding.messageInput.setText(number)
        tap(activity.binding.nameText) // search
        idleUntil(Duration.ofMillis(100)) { activity.viewModel.result.value.let { it is LocatedAddress || it is FailedLookup } }
        return activity
    }

    @Test
    fun aNumberIsPlacedInItsCountryAndKept() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // the chosen country (the first, as no code is saved) as the web geocoder answered it before
        val region = app.getString(R.string.intendne)
        GeocodingCache.storeGeocode(app, region, GeocodingCache.createLocation(region, 48.85, 2.35, "Paris, France"))

        val activity = lookUp("600 100 200")
        val found = activity.viewModel.result.value as LocatedAddress
        assertTrue(abs(found.location.latitude - 48.85) <= 0.45 && abs(found.location.longitude - 2.35) <= 0.45)
        assertEquals(View.VISIBLE, activity.binding.innerConstraint.visibility)
        assertEquals("Paris, France", activity.binding.placeholderText.text.toString())
        assertEquals(found.location, activity.googleMap.cameraPosition.target) // the map went to the point
        assertEquals(found.location.latitude, LocationCache.getInstance(app).findEntry("600100200")!!.latitude, 0.0)
    }

    @Test
    fun aCountryNoGeocoderKnowsShowsTheFailureText() {
        val activity = lookUp("700")
        assertTrue(activity.viewModel.result.value is FailedLookup)
        assertEquals(activity.getString(R.string.anxdiese), activity.binding.placeholderText.text.toString())
    }
}
