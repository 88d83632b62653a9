package lormevo.auggruit.flashorit.aversen.assimtio

import android.os.Build
import android.view.View
import app.binding.CardGridBinding
import app.run.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J17: the profile hub shows the device name and, without location access, a warning that opens the permission centre. */
@RunWith(RobolectricTestRunner::class)
class ProfileHubTest {

    @Test
    fun theHubShowsTheDeviceAndItsWarningOpensThePermissionCentre() {
        val hub = Robolectric.buildActivity(RankunionActivity::class.java).setup().get()
        val cards = hub.binding as CardGridBinding
        assertEquals(Build.MODEL, cards.valueText.text.toString())
        assertEquals(View.VISIBLE, cards.overlayLayout.visibility)
        tap(cards.overlayLayout)
        assertEquals(UntrersioActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
    }
}
