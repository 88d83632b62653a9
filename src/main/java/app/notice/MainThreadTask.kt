/*
 * Runs NotificationViewsJob for one notification record on the main dispatcher, and suspends the
 * caller until that job returns.
 */
package app.notice

import android.app.Application
import app.notification.state.NotificationRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainThreadTask(
    private val app: Application,
    private val config: LaunchTask,
    private val notification: NotificationRecord
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            NotificationViewsJob(app, config, notification).run()
        }
    }
}
