/*
 * Checks how notifications are built and posted: NotificationHelper.canShow with custom views, the
 * ongoing notification posted by the app start and by ConallerService, and the daily cap kept in
 * DayTimeStore. record() fills NotificationRecord fields as they stand, and the asserts show which
 * of them end up in which part of the notification. Posting happens on other threads and the
 * looper, so posted() runs the looper until the notification shows or 30 s pass. setUp resets
 * NotificationHub and the helper's state before each test.
 */
package app.notice

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.service.notification.StatusBarNotification
import android.widget.FrameLayout
import android.widget.TextView
import app.model.ButtonConfig
import app.model.NotificationContentFiller
import app.notification.state.NotificationRecord
import app.prefs2.SharedPrefs
import app.run.idleUntil
import app.settings.SettingsStore
import app.startup.AppStartTask
import com.hjmobigps.location.R
import kotlinx.coroutines.runBlocking
import lormevo.auggruit.flashorit.technusio.ConallerService
import lormevo.auggruit.flashorit.technusio.Fundnles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timeutil.DayTimeStore
import java.util.TimeZone
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class NotificationPosterTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the manager is fetched from the app on each use.
     */
    private val manager get() = app.getSystemService(NotificationManager::class.java)

    @Before
    fun setUp() {
        NotificationHub.initialize(app, Any(), null, null, false)
        // Clearing the helper's state keeps a record from an earlier test out of this one.
        NotificationHelper.state = null
    }

    private fun record(id: Int) = NotificationRecord().apply {
        // The title string in the style ends up as the robcord text of the content view.
        style = NotificationContentFiller(ButtonConfig(R.string.notice_title, 0, R.mipmap.impobolis))
        // icon carries a string id, shown as the conamme text.
        icon = R.string.notice_button
        importance = R.mipmap.impobolis
        // color and visibility carry the layouts of the normal and the big content view.
        color = R.layout.criefici
        visibility = R.layout.divijunc
        flags = R.layout.demscen
        channelId = "7"
        title = "channel 7"
        // priority carries the id the notification is posted under, which is also its tap intent's
        // request code.
        priority = id
        number = 5
        ongoing = true
        tag = "2"
        intent = Intent(app, android.app.Activity::class.java)
    }

    /** Notification [id] once the requests queued before have been built and posted (null if it never is). */
    private fun posted(id: Int): StatusBarNotification? {
        // idleUntil gives up after 30 s, and firstOrNull then returns null rather than failing
        // here.
        idleUntil { manager.activeNotifications.any { it.id == id } }
        return manager.activeNotifications.firstOrNull { it.id == id }
    }

    @Test
    fun canShowPostsEachRecordWithItsCustomViews() {
        // canShow answers at once, while the post itself is awaited through posted().
        assertTrue(NotificationHelper.canShow(record(100007), "["))
        assertTrue(NotificationHelper.canShow(record(100010), "["))
        assertNotNull(posted(100010))
        val posted = posted(100007)!!
        // Distinct request codes keep the two tap PendingIntents from being merged into one.
        assertEquals(100007, shadowOf(posted.notification.contentIntent).requestCode) // its own, not the other one's
        assertEquals(R.layout.criefici, posted.notification.contentView.layoutId)
        assertEquals(R.layout.divijunc, posted.notification.bigContentView.layoutId)
        assertEquals("7", posted.notification.channelId)
        // Inflating the RemoteViews into a real view lets their texts be read.
        val shown = posted.notification.contentView.apply(app, FrameLayout(app))
        assertEquals("notice_title", shown.findViewById<TextView>(R.id.robcord).text.toString())
        assertEquals("notice_button", shown.findViewById<TextView>(R.id.conamme).text.toString())
        // Both posts count toward today's total.
        assertEquals(2, DayTimeStore.todayShownCount())
    }

    @Test
    fun theAppStartAndTheServicePostTheOngoingNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppStartTask(app as Fundnles, 0).run() // the app start's first task, on a start with notifications allowed
        // The posted notification must carry FLAG_ONGOING_EVENT.
        assertTrue(posted(100006)!!.notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // Cancelling everything first means the next post can only come from the service.
        manager.cancelAll()
        Robolectric.buildService(ConallerService::class.java).create().startCommand(0, 1)
        assertNotNull(posted(100006))
    }

    @Test
    fun noPostOnceTodaysCountReachesTheCap() {
        SharedPrefs.putInt(2, SettingsStore.DAILY_NOTIFY_CAP_KEY)
        val now = System.currentTimeMillis()
        val offset = TimeZone.getDefault().getOffset(now)
        // Stores a count of 1 under today's key, dayKey followed by local midnight in ms; with a
        // +1 h offset (3,600,000) and now = 90,000,000: (93,600,000 / 86,400,000)·86,400,000 −
        // 3,600,000 = 82,800,000.
        NotificationHub.storeValue(1, DayTimeStore.dayKey + ((now + offset) / 86400000L * 86400000L - offset))

        // This first post raises today's count from 1 to the cap of 2 and is shown.
        NotificationViewsJob(app, LaunchTask("[", 1), record(100008)).run()
        runBlocking { NotificationPoster(Ref.LongRef(), record(100008), 1, "[", 5).run() }
        assertEquals(2, DayTimeStore.todayShownCount())
        assertNotNull(shadowOf(manager).getNotification(100008))

        // With the count at the cap, this post is dropped and the count stays at 2.
        NotificationViewsJob(app, LaunchTask("[", 1), record(100009)).run()
        runBlocking { NotificationPoster(Ref.LongRef(), record(100009), 1, "[", 5).run() }
        assertNull(shadowOf(manager).getNotification(100009))
        assertEquals(2, DayTimeStore.todayShownCount())
    }
}
