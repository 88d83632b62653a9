package permission

import app.analytics.EventLogger
import app.notice.OngoingNotification

/**
 * The launch screen's answer to its notification-permission request: when the user allowed
 * notifications it reports the grant for the launch [source] (as the screen does when the
 * permission was already there) and starts the ongoing notification. [kind] 0 is the launch screen.
 */
class PermissionResultHandler(private val source: String, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            EventLogger.logPair(source, EventLogger.FIVE)
            OngoingNotification.refresh()
        }
    }
}
