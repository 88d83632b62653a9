// Stand-in for kotlinx.coroutines.tasks.dBB86, the app build's name for the internal completion
// listener of kotlinx-coroutines-play-services (served, but this member is internal under another name).
@file:JvmName("TaskCompletion")

package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred

/** Completes [deferred] as the finished [task] ended: its result, its failure, or cancelled. */
fun <T> dBB86(deferred: CompletableDeferred<T>, task: Task<T>) {
    val error = task.exception
    when {
        error != null -> deferred.completeExceptionally(error)
        task.isCanceled -> deferred.cancel()
        else -> {
            @Suppress("UNCHECKED_CAST")
            deferred.complete(task.result as T)
        }
    }
}
