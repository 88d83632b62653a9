/*
 * Drives the warn-area screen end to end against a local GPS backend, whose base URL reaches
 * ApiClient through a system property. The test seeds two friends, opens LacnitActivity, waits for
 * its four preset rows and opens the third preset in the detail fragment. A confirm with a blank
 * name must only toast and send nothing. After a name, radius, camera move and alert toggle, a
 * second confirm must post one create request and hide the editor. The saved row is then reopened
 * and deleted through the header icon and its dialog.
 */
package lormevo.auggruit.flashorit.aversen.rentevai.quantetai

import app.run.awaitMain
import app.run.tap
import android.Manifest
import android.os.Looper
import android.view.View
import app.api.ApiClient
import app.map2.MapHelper
import app.prefs2.SharedPrefs
import app.tracking2.RemoteConfigKeys
import backend.standin.GpsBackend
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import maps.standin.MapRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A preset is edited on the map and saved as a warn area, which the list then shows; it can be deleted. */
@RunWith(RobolectricTestRunner::class)
class WarnAreaTest {

    /**
     * Built per test instance and sets the property at construction, so the URL is in place before
     * the activity makes its first request.
     */
    private val backend = GpsBackend.start().also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }

    /**
     * JUnit runs this after each test, even a failed one, so no backend outlives its test.
     */
    @After
    fun stopBackend() = backend.stop()


    @Test
    fun aPresetIsNamedPlacedAndSavedThenDeleted() {
        val application = RuntimeEnvironment.getApplication()
        MapRenderer.install() // the map renderer that Play services provide on a phone
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SharedPrefs.putLong(RemoteConfigKeys.splashTimeout, 0) // no ad loads here (hidden unit ids): the save's ad gives up at once
        // These entries feed the editor's friend list; clicking its second row later is what puts
        // 102 into monitorFriendIds.
        MapHelper.saveDistinctList(listOf(Advoalit("101", "Ann", "", 1.0, 2.0), Advoalit("102", "Bob", "", 3.0, 4.0)))
        val lacnit = Robolectric.buildActivity(LacnitActivity::class.java).setup().get()
        awaitMain(Duration.ofSeconds(1)) { lacnit.adapter.data.size == 4 }
        assertEquals(listOf(0, 1, 2, 3), lacnit.adapter.data.map { it.areaType }) // home, work, school, custom
        // A RecyclerView creates row views only during a layout pass, so it is measured and laid
        // out here; otherwise getChildAt finds no row.
        val list = lacnit.binding.recordList.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

        list.getChildAt(2).performClick()
        val editor = lacnit.getDetailFragment()
        // The map arrives asynchronously, so the wait also needs it non-null before the editor is
        // used.
        awaitMain(Duration.ofSeconds(1)) { editor.map != null && editor.isVisible && editor.zone?.areaType == 2 }
        val panel = editor.binding.panel
        panel.friendList.apply { measure(0, 0); layout(0, 0, 1080, 500) }.getChildAt(1).performClick()
        panel.nameEdit.setText("")
        tap(panel.confirmText)
        // Only after the toast has appeared does the check below prove the blank name sent no
        // create request.
        awaitMain(Duration.ofSeconds(1)) { ShadowToast.getTextOfLatestToast() == application.getString(R.string.hanula) }
        assertTrue(backend.received("gps/create/warn/area").isEmpty())

        panel.nameEdit.setText("School")
        editor.binding.radiusView.setRadius(300f)
        editor.map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(48.85, 2.35), 15f)) // the user moves the map
        // Running the main looper lets the camera-move handling update the zone's centre before
        // the assertion reads it.
        shadowOf(Looper.getMainLooper()).idle()
        panel.leaveCheck.performClick()
        editor.zone!!.run { assertEquals("School 48.85 2.35 true false [102]", "$areaName $areaCenterLat $areaCenterLng $enterAlert $leaveAlert $monitorFriendIds") }
        tap(panel.confirmText)
        // The presets have a blank areaId, so a non-blank one marks the row of the newly saved
        // area.
        awaitMain(Duration.ofSeconds(1)) { lacnit.adapter.data.any { it.areaId.isNotBlank() } }
        assertEquals(1, backend.received("gps/create/warn/area").size)
        assertTrue(editor.isHidden)

        // Laid out again because the list's contents changed after the save.
        list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.getChildAt(lacnit.adapter.data.indexOfFirst { it.areaId.isNotBlank() }).performClick()
        awaitMain(Duration.ofSeconds(1)) { editor.isVisible && !editor.hasNoZone() }
        tap(editor.binding.header.rightIcon as View)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.depriilit).performClick()
        awaitMain(Duration.ofSeconds(1)) { backend.received("gps/del/warn/area").isNotEmpty() && editor.isHidden }
    }
}
