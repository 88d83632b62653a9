/*
 * Adds a QueueItem for startIndex to NotifyScheduler's shared registry under its mutex, then
 * restarts updates after releasing it.
 */
package app.notice

import kotlinx.coroutines.sync.withLock

class MutexQueueAction(val startIndex: Int) {
    suspend operator fun invoke() {
        NotifyScheduler.mutex.withLock {
            NotifyScheduler.registry.addLast(QueueItem(startIndex))
        }
        NotifyScheduler.restartUpdates()
    }
}
