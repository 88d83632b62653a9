package app.notice

import androidx.core.app.NotificationManagerCompat
import app.common.AppHolder
import kotlinx.coroutines.launch

/**
 * Keeps the app's ongoing notification running once the user allows notifications:
 * [checkActive] is called where the permission is granted or the app is opened from a
 * notification, [refresh] queues it and restarts the notification updates.
 */
object OngoingNotification {

    /** Whether the user turned the ongoing notification on (kept in NotificationHub's store). */
    object PreferenceStore {
        private const val ENABLED_KEY = "ongoing_notification_enabled"

        @JvmStatic
        fun isEnabled(): Boolean = NotificationHub.getInt(0, ENABLED_KEY) == 1

        @JvmStatic
        fun setEnabled(enabled: Boolean) {
            NotificationHub.putInt(if (enabled) 1 else 0, ENABLED_KEY)
        }
    }

    /**
     * Restarts the notification updates when the system lets the app notify and the notification
     * is on; [enable] turns it on first. Returns whether the updates were restarted.
     */
    @JvmStatic
    fun checkActive(enable: Boolean): Boolean {
        if (!NotificationManagerCompat.from(AppHolder.application).areNotificationsEnabled()) return false
        if (enable) PreferenceStore.setEnabled(true)
        if (!PreferenceStore.isEnabled()) return false
        refresh()
        return true
    }

    /** Queues a request for the ongoing notification (the first the app offers) and restarts the loop that posts it. */
    @JvmStatic
    fun refresh() {
        NotifyScheduler.scope.launch { MutexQueueAction(0)() }
    }
}
