package app.notice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.model.PendingIntentFactory
import app.notification.state.NotificationRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref
import timeutil.DayTimeStore

/**
 * Builds the app's custom-view notifications. A [NotificationRecord] carries, as NotificationUtils fills it,
 * the small icon in `importance`, the collapsed / expanded / heads-up layouts in `color` / `visibility` /
 * `flags`, the channel in `channelId`/`title`, the id in `priority` and the daily allowance in `number`.
 */
object NotificationHelper {
    val mutex = Mutex()

    /** Views built for the next post, not shown yet (`visible == false`). */
    @Volatile
    var state: NotificationPayload? = null

    /** The last notification built. */
    @Volatile
    var lastNotification: Notification? = null

    fun createChannel(record: NotificationRecord) {
        if (Build.VERSION.SDK_INT < 26) return
        val manager = NotificationHub.notificationManager ?: return
        if (manager.getNotificationChannel(record.channelId) != null) return
        val channel = NotificationChannel(record.channelId, record.title ?: record.channelId, NotificationManager.IMPORTANCE_HIGH)
        channel.setShowBadge(true)
        manager.createNotificationChannel(channel)
    }

    fun buildNotification(collapsed: RemoteViews, expanded: RemoteViews, headsUp: RemoteViews, record: NotificationRecord): NotificationCompat.Builder? {
        val app = NotificationHub.application ?: return null
        val builder = NotificationCompat.Builder(app, record.channelId ?: return null)
            .setSmallIcon(record.importance)
            .setCustomContentView(collapsed)
            .setCustomBigContentView(expanded)
            .setCustomHeadsUpContentView(headsUp)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(record.ongoing)
            .setAutoCancel(!record.ongoing)
            .setOnlyAlertOnce(true)
        record.tag?.let { builder.setGroup(it) }
        record.intent?.let { builder.setContentIntent(PendingIntentFactory.create(record.priority, it)) }
        return builder
    }

    /**
     * Shows [record] if the user lets the app notify and today's allowance for it is not used up:
     * its views are built on the main thread, then it is posted. Returns whether it was queued.
     */
    fun canShow(record: NotificationRecord, kind: String): Boolean {
        val app = NotificationHub.application ?: return false
        if (!NotificationManagerCompat.from(app).areNotificationsEnabled()) return false
        val remaining = DayTimeStore.getDailyCount(DayTimeStore, record.priority, record.number)
        if (remaining <= 0) return false
        val task = LaunchTask(kind, record.priority)
        // Built and posted in one go on the main thread (neither step suspends there), so that another
        // request can't take [state] in between
        NotifyScheduler.scope.launch(Dispatchers.Main) {
            MainThreadTask(app, task, record).run()
            NotificationPoster(Ref.LongRef(), record, task.slot, kind, remaining).run()
        }
        return true
    }
}
