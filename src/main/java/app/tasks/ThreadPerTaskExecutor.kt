package app.tasks

import java.util.concurrent.Executor

/**
 * Executor that runs each task on a thread of its own. It is AppCompat's
 * AppLocalesStorageHelper.ThreadPerTaskExecutor (package-private there), which the app's build moved
 * into this package; app.runtime.SerialExecutor runs its queue on it, one task at a time.
 */
class ThreadPerTaskExecutor : Executor {
    override fun execute(command: Runnable) {
        Thread(command).start()
    }
}
