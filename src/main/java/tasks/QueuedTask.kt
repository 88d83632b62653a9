package tasks

import app.callbacks.QueuedStep

/** TaskRunner kind 2's queued task, written from that call: runs the [holder]'s step ([kind] 4, its one use). */
class QueuedTask(private val holder: QueuedStep, private val kind: Int) : Runnable {
    override fun run() = holder.step.run()
}
