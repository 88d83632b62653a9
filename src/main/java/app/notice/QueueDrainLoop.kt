package app.notice

import kotlinx.coroutines.sync.withLock

/** Takes the queued requests of [NotifyScheduler.registry] one by one and shows a notification for each. */
class QueueDrainLoop(private val kind: String = "") {
    suspend fun run() {
        while (true) {
            val item = NotifyScheduler.mutex.withLock { NotifyScheduler.registry.removeFirstOrNull() } ?: return
            if (item !is QueueItem) continue
            val records = NotificationHub.buildMenuItems(NotificationHub.instance) ?: continue
            for (record in records.drop(item.startIndex.coerceAtLeast(0))) {
                if (NotificationHelper.canShow(record, kind)) break
            }
        }
    }
}
