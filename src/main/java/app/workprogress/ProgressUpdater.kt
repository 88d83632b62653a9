package app.workprogress

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.location.DeferredAction
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID

/**
 * Saves a running work's progress ([updateProgress]): on the task thread, DeferredAction (kind 2)
 * writes the progress of the work [id] to [workDatabase] while the work is running; the future
 * completes when it is written, or with the error.
 */
class ProgressUpdater(
    @JvmField val workDatabase: WorkDatabase,
    @JvmField val taskExecutor: TaskExecutor
) : androidx.work.ProgressUpdater {

    override fun updateProgress(context: Context, id: UUID, data: Data): ListenableFuture<Void> =
        CallbackToFutureAdapter.getFuture { completer ->
            taskExecutor.executeOnTaskThread {
                try {
                    DeferredAction(this, id, data, 2).invoke()
                    completer.set(null)
                } catch (t: Throwable) {
                    completer.setException(t)
                }
            }
            "updateProgress"
        }

    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WorkProgressUpdater")
    }
}
