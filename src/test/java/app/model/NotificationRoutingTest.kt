/*
 * Follows a notification id to the screen it opens, in two ways: by handing an intent straight to
 * NotificationUtils.handleIntentAction on a home activity, and end to end by posting a
 * notification, launching its tap intent and going through the splash to home. Robolectric's
 * shadows record each started activity, so every check reads the next started intent instead of
 * running the target screen.
 */
package app.model

import android.app.NotificationManager
import android.content.Intent
import app.notice.LaunchTask
import app.notice.NotificationPoster
import app.notice.NotificationViewsJob
import app.run.openedFromTheSplash
import app.widget.WidgetContentProvider
import kotlinx.coroutines.runBlocking
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.ChapeesiActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

/** A notification or widget tap, forwarded through the tap screen and the splash to home, opens the screen its id names. */
@RunWith(RobolectricTestRunner::class)
class NotificationRoutingTest {

    /** The screen [notificationId] opens (its hidden extra keys all read "", so one extra carries it). */
    private fun opened(notificationId: Int): String? {
        // A fresh home activity for each id, so intents started for an earlier id do not remain.
        val home = Robolectric.buildActivity(HumgetatActivity::class.java).setup().get()
        // Setting up home may already start activities; clearing leaves only what the routing
        // starts.
        shadowOf(home).clearNextStartedActivities()
        NotificationUtils.handleIntentAction(home, Intent().putExtra("", notificationId))
        // null when the id starts nothing, as with 0 below.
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

    @Test
    fun aTapOnAPostedNotificationCancelsItAndOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val record = WidgetContentProvider.buildMenuItems().first()!! // notification 100006
        // The views job is run first and the poster then posts the record, so a real notification
        // exists whose tap can be replayed.
        NotificationViewsJob(app, LaunchTask("", 1), record).run()
        runBlocking { NotificationPoster(Ref.LongRef(), record, 1, "", 5).run() }
        // savedIntent is the Intent that the PendingIntent wraps, which lets the tap run without a
        // real click.
        val tap = shadowOf(manager.getNotification(100006).contentIntent).savedIntent

        // Opening the tap screen with that intent does what the tap would do.
        val tapScreen = Robolectric.buildActivity(ChapeesiActivity::class.java, tap).setup().get()
        // The tap screen cancels the notification, then its forwarded intent must lead through the
        // splash and home to the screen for 100006.
        assertNull(manager.getNotification(100006))
        assertEquals(LaunffeActivity::class.java.name, openedFromTheSplash(shadowOf(tapScreen).nextStartedActivity))
    }
}
