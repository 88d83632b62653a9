/*
 * Opens the home activity with the map renderer installed and no location permission. It lets the
 * main looper run for a second so the map's camera settles, and checks that the camera shows the
 * default point. Each of four views is then clicked through opens, and the class of the activity
 * it starts is compared.
 */
package lormevo.auggruit.flashorit.theiscar

import android.view.View
import app.run.opens
import com.google.android.gms.maps.model.LatLng
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity
import lormevo.auggruit.flashorit.aversen.assimtio.RankunionActivity
import lormevo.auggruit.flashorit.aversen.assimtio.UntrersioActivity
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import maps.standin.MapRenderer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Home's views open the profile hub, the phone locator, the permission centre and the member list. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun homeViewsOpenTheirScreens() {
        // Installed before the activity is built, so the home map can be created.
        MapRenderer.install()
        val home = Robolectric.buildActivity(HumgetatActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(LatLng(40.7128, -74.006), home.googleMap.cameraPosition.target) // no location access: the default city
        // The safe calls give a null name when nothing was started, so the assert fails with a
        // message rather than a crash.
        fun opened(view: View) = opens(home, view)?.component?.className
        assertEquals(RankunionActivity::class.java.name, opened(home.binding.chooser.chooserLeftIcon as View))
        assertEquals(RequatteActivity::class.java.name, opened(home.findViewById(R.id.affluivel)))
        assertEquals(UntrersioActivity::class.java.name, opened(home.findViewById(R.id.doclum)))
        assertEquals(CurerneActivity::class.java.name, opened(home.findViewById(R.id.imporus)))
    }
}
