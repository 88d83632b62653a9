/*
 * Holds shared scheduling state: a supervised background scope and the queue-drain job last
 * launched in it. The dismiss path finds the menu item whose priority equals the request id and
 * hands it to NotificationHelper.canShow.
 */
package app.notice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import strings.StringDecoder as StringCodec
import keys.ByteKeys as CipherKey

object NotifyScheduler {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope and its other children.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val mutex = Mutex()
    val registry = ArrayDeque<Any>()
    var updateJob: Job? = null

    fun dismissNotification(request: DismissRequest) {
        val items = NotificationHub.buildMenuItems(NotificationHub.instance) ?: return
        val additionalInfo =
            items.firstOrNull { it.priority ==     request.id} ?: return
        NotificationHelper.canShow(additionalInfo, StringCodec.decode(byteArrayOf(8), CipherKey.bytes))
    }

    /**
     * The previous job is cancelled before a new drain loop starts, so updateJob only tracks the
     * latest one.
     */
    fun restartUpdates() {
        updateJob?.run {
            cancel()
        }
        updateJob = scope.launch {
            QueueDrainLoop().run()
        }
    }
}
