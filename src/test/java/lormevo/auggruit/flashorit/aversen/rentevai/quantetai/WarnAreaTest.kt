package lormevo.auggruit.flashorit.aversen.rentevai.quantetai

import android.Manifest
import android.graphics.Point
import android.os.Looper
import android.view.View
import app.api.ApiClient
import app.map2.MapHelper
import app.prefs2.SharedPrefs
import app.tracking2.RemoteConfigKeys
import backend.standin.GpsBackend
import com.bumptech.glide.dBB88_2
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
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
import java.lang.reflect.Proxy
import java.time.Duration

/** J13: a preset is edited on the map and saved as a warn area, which the list then shows; it can be deleted. */
@RunWith(RobolectricTestRunner::class)
class WarnAreaTest {

    private val backend = GpsBackend.start().also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }

    @After
    fun stopBackend() = backend.stop()

    private var camera = CameraPosition(LatLng(0.0, 0.0), 15f, 0f, 0f)
    private var cameraIdle: zzp? = null

    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a -> answer(m.name, a ?: arrayOf()) } as T

    /** The host has no Play services, so no map is ever ready: a map whose camera goes where it is moved (1 px = 1e-5 degree). */
    private fun testMap(): GoogleMap {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { _, a -> ObjectWrapper.wrap(a[0] as Any) })
        val projection = proxy(IProjectionDelegate::class.java) { name, a ->
            val at = camera.target
            if (name == "toScreenLocation") (a[0] as LatLng).let { ObjectWrapper.wrap(Point(540 + ((it.longitude - at.longitude) * 1e5).toInt(), 960 - ((it.latitude - at.latitude) * 1e5).toInt())) }
            else (ObjectWrapper.unwrap(a[0] as IObjectWrapper) as Point).let { LatLng(at.latitude - (it.y - 960) / 1e5, at.longitude + (it.x - 540) / 1e5) }
        }
        return GoogleMap(proxy(IGoogleMapDelegate::class.java) { name, a ->
            when (name) {
                "getCameraPosition" -> camera
                "getProjection" -> projection
                "getUiSettings" -> proxy(IUiSettingsDelegate::class.java) { _, _ -> null }
                "setOnCameraIdleListener" -> { cameraIdle = a[0] as zzp?; null }
                "moveCamera", "animateCameraWithDurationAndCallback" -> { camera = CameraPosition(ObjectWrapper.unwrap(a[0] as IObjectWrapper) as LatLng, 15f, 0f, 0f); null }
                else -> null
            }
        })
    }

    /** Runs the main looper (past the click debounce) until [done] holds: requests run on IO and answer on Main. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < end)
        assertTrue("no answer in time", done())
    }

    @Test
    fun aPresetIsNamedPlacedAndSavedThenDeleted() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        dBB88_2::class.java.getDeclaredField("lastClickAt").apply { isAccessible = true }.setLong(null, 0) // the click debounce's last click outlives earlier tests
        SharedPrefs.putLong(RemoteConfigKeys.splashTimeout, 0) // no ad loads here (hidden unit ids): the save's ad gives up at once
        MapHelper.saveDistinctList(listOf(Advoalit("101", "Ann", "", 1.0, 2.0), Advoalit("102", "Bob", "", 3.0, 4.0)))
        val lacnit = Robolectric.buildActivity(LacnitActivity::class.java).setup().get()
        awaitMain { lacnit.adapter.data.size == 4 }
        assertEquals(listOf(0, 1, 2, 3), lacnit.adapter.data.map { it.areaType }) // home, work, school, custom
        val list = lacnit.binding.recordList.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

        list.getChildAt(2).performClick()
        val editor = lacnit.getDetailFragment()
        editor.onMapReady(testMap())
        awaitMain { editor.isVisible && editor.zone?.areaType == 2 }
        val panel = editor.binding.panel
        panel.friendList.apply { measure(0, 0); layout(0, 0, 1080, 500) }.getChildAt(1).performClick()
        panel.nameEdit.setText("")
        panel.confirmText.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == application.getString(R.string.hanula) }
        assertTrue(backend.received("gps/create/warn/area").isEmpty())

        panel.nameEdit.setText("School")
        camera = CameraPosition(LatLng(48.85, 2.35), 15f, 0f, 0f) // the user moves the map
        editor.binding.radiusView.setRadius(300f)
        cameraIdle!!.zzb()
        panel.leaveCheck.performClick()
        editor.zone!!.run { assertEquals("School 48.85 2.35 true false [102]", "$areaName $areaCenterLat $areaCenterLng $enterAlert $leaveAlert $monitorFriendIds") }
        panel.confirmText.performClick()
        awaitMain { lacnit.adapter.data.any { it.areaId.isNotBlank() } }
        assertEquals(1, backend.received("gps/create/warn/area").size)
        assertTrue(editor.isHidden)

        list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.getChildAt(lacnit.adapter.data.indexOfFirst { it.areaId.isNotBlank() }).performClick()
        awaitMain { editor.isVisible && !editor.hasNoZone() }
        (editor.binding.header.rightIcon as View).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.depriilit).performClick()
        awaitMain { backend.received("gps/del/warn/area").isNotEmpty() && editor.isHidden }
    }
}
