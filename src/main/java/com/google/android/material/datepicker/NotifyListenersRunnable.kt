package com.google.android.material.datepicker

import androidx.work.impl.model.WorkGenerationalId
import app.common.WorkProcessor

/**
 * Runnables that the app's build merged under this name, told apart by [kind]. Kind 22
 * (WorkManager's Processor.runOnExecuted): tells the processor's execution listeners, on the main
 * thread, that the work [value] ended and needs no reschedule (it was not found or not started).
 */
class NotifyListenersRunnable(@JvmField val kind: Int, @JvmField val owner: Any, @JvmField val value: Any) : Runnable {
    override fun run() {
        when (kind) {
            22 -> {
                val processor = owner as WorkProcessor
                val id = value as WorkGenerationalId
                synchronized(processor.lock) {
                    for (listener in processor.executionListeners) {
                        listener.onExecuted(id, false)
                    }
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
