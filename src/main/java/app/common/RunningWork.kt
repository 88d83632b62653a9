package app.common

import androidx.work.WorkInfo
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * One running work in the app's copy of WorkManager's processor (WorkManager's WorkerWrapper):
 * [workSpec] is the work it runs. app.common.WorkProcessor keeps these by work id; the foreground
 * move (ad.display.SwitchAction kind 2) reads the work's spec from it.
 */
class RunningWork(@JvmField val workSpec: WorkSpec) {

    /** WorkManager's runner of the work, built from WorkProcessor's builder; RunWorkBlock runs it. */
    @JvmField
    var wrapper: WorkerWrapper? = null

    /** The task executor the work runs on (the builder's). */
    @JvmField
    var taskExecutor: TaskExecutor? = null

    /** Cancelled to stop the work: the runner is interrupted with the cause's stop reason. */
    @JvmField
    val job: CompletableJob = Job()

    constructor(builder: WorkerWrapper.Builder) : this(builder.build(), builder)

    private constructor(wrapper: WorkerWrapper, builder: WorkerWrapper.Builder) : this(wrapper.workSpec) {
        this.wrapper = wrapper
        // WorkManager keeps the builder's executor in a package-private field
        taskExecutor = WorkerWrapper.Builder::class.java.getDeclaredField("mWorkTaskExecutor")
            .apply { isAccessible = true }.get(builder) as TaskExecutor
        job.invokeOnCompletion { cause ->
            if (cause != null) wrapper.interrupt((cause as? WorkerStoppedException)?.stopReason ?: WorkInfo.STOP_REASON_UNKNOWN)
        }
    }
}
