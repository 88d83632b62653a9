/*
 * Holds one notification record with its collapsed, expanded and heads-up RemoteViews, which are
 * visible by default.
 */
package app.notice

import android.widget.RemoteViews
import app.notification.state.NotificationRecord

data class NotificationPayload(
    val notification: NotificationRecord,
    val collapsed: RemoteViews,
    val expanded: RemoteViews,
    val headsUp: RemoteViews,
    val visible: Boolean=true
)
