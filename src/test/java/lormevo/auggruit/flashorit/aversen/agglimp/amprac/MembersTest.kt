package lormevo.auggruit.flashorit.aversen.agglimp.amprac

import android.view.View
import app.run.addFriend
import app.run.awaitMain
import app.run.tap
import backend.standin.GpsBackend
import com.google.android.gms.maps.model.LatLng
import com.hjmobigps.location.R
import maps.standin.MapRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The members map lists a member without a position and shows, then hides, a refresh's result. */
@RunWith(RobolectricTestRunner::class)
class MembersTest {

    @Test
    fun aMemberWithoutAPositionIsListedAndTheRefreshResultGoes() {
        GpsBackend.startForApp()
        MapRenderer.install()
        addFriend("12345678")

        val members = Robolectric.buildActivity(VistatuActivity::class.java).setup().get()
        awaitMain { members.adapter.data.isNotEmpty() }
        assertTrue(members.adapter.data.first().lat.isNaN())
        assertEquals(LatLng(40.7128, -74.006), members.map!!.cameraPosition.target) // no location access: the default city

        tap(members.binding.footerCenter)
        awaitMain { members.binding.titleText.text != members.getString(R.string.attecien) }
        // the same member again, but a missing position (NaN) never equals itself, so it reads as changed
        assertEquals(members.getString(R.string.refresh_changed), members.binding.titleText.text.toString())
        assertEquals(View.VISIBLE, members.binding.sidebarLayout.visibility)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(View.GONE, members.binding.sidebarLayout.visibility)
    }
}
