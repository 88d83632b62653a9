package app.sync

import app.notice.OngoingNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import lormevo.auggruit.flashorit.approtube.lunaulde.Scorar
import kotlin.coroutines.Continuation

/**
 * The body of the refresh that the Scorar worker starts (a suspend lambda that the app's build
 * compiled to a class; [completion] is that class's completion slot, which the worker leaves
 * null). It waits [delayMillis] (the stored delay, 60 s by default), notes the time on the worker,
 * then refreshes the ongoing notification: its updates restart when the user allows notifications
 * and has the notification on (OngoingNotification.checkActive).
 */
class RefreshTask(
    private val worker: Scorar,
    private val delayMillis: Long,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        worker.pendingDelay = delayMillis
        if (delayMillis > 0) delay(delayMillis)
        worker.pendingDelay = 0L
        worker.lastRetryTime = System.currentTimeMillis()
        OngoingNotification.checkActive(false)
    }
}
