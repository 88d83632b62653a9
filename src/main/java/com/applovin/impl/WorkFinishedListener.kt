package com.applovin.impl

import app.common.AppHolder
import app.common.RunningWork
import app.common.WorkProcessor
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runnables that the app's build merged under this name, told apart by [kind]. Kind 28
 * (WorkManager's Processor.onExecuted): when a work's run [future] completes, drops the work
 * [entry] from the [owner] processor if it is still the one kept under its id, and tells the
 * execution listeners whether it must be rescheduled (also when the run failed).
 */
class WorkFinishedListener(
    @JvmField val owner: Any,
    @JvmField val future: Any,
    @JvmField val entry: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            28 -> {
                val processor = owner as WorkProcessor
                val worker = entry as RunningWork
                @Suppress("UNCHECKED_CAST")
                val needsReschedule = try {
                    (future as ListenableFuture<Boolean>).get()
                } catch (e: Exception) { // interrupted, failed or cancelled
                    true
                }
                synchronized(processor.lock) {
                    val id = AppHolder.generationalIdOf(worker.workSpec)
                    val workSpecId = id.workSpecId
                    if (processor.getWorker(workSpecId) === worker) {
                        processor.removeWork(workSpecId)
                    }
                    for (listener in processor.executionListeners) {
                        listener.onExecuted(id, needsReschedule)
                    }
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
