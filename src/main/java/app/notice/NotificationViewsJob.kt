package app.notice

import android.app.Application
import android.widget.RemoteViews
import app.notification.state.NotificationRecord

/**
 * Builds the collapsed, expanded and heads-up views of [record] from its layouts, has the record's style
 * fill them, and keeps them in [NotificationHelper.state] for the poster. Runs on the main thread.
 */
class NotificationViewsJob(
    private val app: Application,
    private val config: LaunchTask,
    private val record: NotificationRecord
) {
    fun run() {
        val style = record.style ?: return
        val views = listOf(record.color, record.visibility, record.flags).map { layout ->
            RemoteViews(app.packageName, layout).also { style.invoke(app, it, record, config.kind, null) }
        }
        NotificationHelper.state = NotificationPayload(record, views[0], views[1], views[2], visible = false)
    }
}
