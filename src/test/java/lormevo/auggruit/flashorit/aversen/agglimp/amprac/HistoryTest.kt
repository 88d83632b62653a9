package lormevo.auggruit.flashorit.aversen.agglimp.amprac

import androidx.lifecycle.ViewModelProvider
import app.handlers.ActionDispatchLambda
import app.map2.TimedLocation
import app.run.awaitMain
import backend.standin.GpsBackend
import com.google.android.gms.maps.model.LatLng
import maps.standin.MapRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import viewmodel.GenelysViewModel
import java.util.concurrent.TimeUnit

/** A member's history screen closes from its back arrow (after the back-press ad) and maps the chosen day's records only. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @Test
    fun theBackArrowClosesTheHistory() {
        val history = Robolectric.buildActivity(GenelysActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        history.binding.thumbnailImage.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(history.isFinishing)
    }

    @Test
    fun anotherDaysRecordsReplaceTheMarkersOfTheDayShownBefore() {
        GpsBackend.startForApp()
        MapRenderer.install()
        val history = Robolectric.buildActivity(GenelysActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(history)[GenelysViewModel::class.java]
        awaitMain { viewModel.items.value != null && MapRenderer.markers(history).isNotEmpty() } // the first day's answer, the map's own marker

        // the stand-in backend's records carry no coordinates (hidden field names), so two days' records go to the request's handler
        val records = ActionDispatchLambda(viewModel, 6)
        records(true, listOf(TimedLocation(48.85, 2.35, "a", 1, 2), TimedLocation(48.86, 2.36, "b", 3, 4)))
        ShadowLooper.idleMainLooper()
        records(true, listOf(TimedLocation(51.5, -0.12, "c", 5, 6)))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(LatLng(51.5, -0.12)), MapRenderer.markers(history).drop(1)) // after the member's own marker
    }
}
