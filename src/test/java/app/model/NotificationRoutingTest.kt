package app.model

import android.content.Intent
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J28: a notification or widget tap forwarded to the home screen opens the screen its id names. */
@RunWith(RobolectricTestRunner::class)
class NotificationRoutingTest {

    /** The screen [notificationId] opens (its hidden extra keys all read "", so one extra carries it). */
    private fun opened(notificationId: Int): String? {
        val home = Robolectric.buildActivity(HumgetatActivity::class.java).setup().get()
        shadowOf(home).clearNextStartedActivities()
        NotificationUtils.handleIntentAction(home, Intent().putExtra("", notificationId))
        return shadowOf(home).nextStartedActivity?.component?.className
    }

    @Test
    fun eachNotificationIdOpensItsScreen() {
        assertEquals(FinmanitActivity::class.java.name, opened(100001))
        assertEquals(CurerneActivity::class.java.name, opened(100003))
        assertEquals(RequatteActivity::class.java.name, opened(100004))
        assertEquals(PermagraphActivity::class.java.name, opened(100005))
        assertEquals(VistatuActivity::class.java.name, opened(100052))
        assertNull(opened(0)) // no notification id: nothing is opened
    }
}
