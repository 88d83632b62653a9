package app.common

import java.util.concurrent.CancellationException

/**
 * Why a running work is stopped (WorkManager's WorkerStoppedException): WorkProcessor.interrupt
 * cancels a work's [RunningWork.job] with it, and the entry then interrupts the work with [stopReason].
 */
class WorkerStoppedException(@JvmField val stopReason: Int) :
    CancellationException("Worker stopped with reason $stopReason")
