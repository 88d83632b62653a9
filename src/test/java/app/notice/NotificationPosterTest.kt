package app.notice

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.model.ButtonConfig
import app.model.WidgetUpdater
import app.notification.state.NotificationRecord
import app.prefs2.SharedPrefs
import app.settings.SettingsStore
import com.hjmobigps.location.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timeutil.DayTimeStore
import java.util.TimeZone
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class NotificationPosterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(NotificationManager::class.java)

    @Before
    fun setUp() {
        NotificationHub.initialize(app, Any(), null, null, false)
        NotificationHelper.state = null
    }

    private fun record(id: Int) = NotificationRecord().apply {
        style = WidgetUpdater(ButtonConfig(R.string.notice_title, 0, R.mipmap.impobolis))
        icon = R.string.notice_button
        importance = R.mipmap.impobolis
        color = R.layout.criefici
        visibility = R.layout.divijunc
        flags = R.layout.demscen
        channelId = "7"
        title = "channel 7"
        priority = id
        number = 5
        ongoing = true
        tag = "2"
        intent = Intent(app, android.app.Activity::class.java)
    }

    @Test
    fun canShowPostsTheRecordWithItsCustomViews() {
        assertTrue(NotificationHelper.canShow(record(100007), "["))
        var posted = manager.activeNotifications.firstOrNull()
        for (i in 0 until 300) {
            if (posted != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            posted = manager.activeNotifications.firstOrNull()
        }
        assertNotNull(posted)
        assertEquals(100007, posted!!.id)
        assertEquals(R.layout.criefici, posted.notification.contentView.layoutId)
        assertEquals(R.layout.divijunc, posted.notification.bigContentView.layoutId)
        assertEquals("7", posted.notification.channelId)
        val shown = posted.notification.contentView.apply(app, FrameLayout(app))
        assertEquals("notice_title", shown.findViewById<TextView>(R.id.robcord).text.toString())
        assertEquals("notice_button", shown.findViewById<TextView>(R.id.conamme).text.toString())
        assertEquals(1, DayTimeStore.todayShownCount())
    }

    @Test
    fun noPostOnceTodaysCountReachesTheCap() {
        SharedPrefs.putInt(2, SettingsStore.DAILY_NOTIFY_CAP_KEY)
        val now = System.currentTimeMillis()
        val offset = TimeZone.getDefault().getOffset(now)
        NotificationHub.storeValue(1, DayTimeStore.dayKey + ((now + offset) / 86400000L * 86400000L - offset))

        WidgetUpdateJob(app, LaunchTask("[", 1), record(100008)).run()
        runBlocking { NotificationPoster(Ref.LongRef(), record(100008), 1, "[", 5).run() }
        assertEquals(2, DayTimeStore.todayShownCount())
        assertNotNull(shadowOf(manager).getNotification(100008))

        WidgetUpdateJob(app, LaunchTask("[", 1), record(100009)).run()
        runBlocking { NotificationPoster(Ref.LongRef(), record(100009), 1, "[", 5).run() }
        assertNull(shadowOf(manager).getNotification(100009))
        assertEquals(2, DayTimeStore.todayShownCount())
    }
}
