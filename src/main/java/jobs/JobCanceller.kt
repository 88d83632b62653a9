package jobs

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.work.impl.background.systemjob.SystemJobService

/**
 * Finds and cancels the jobs that WorkManager scheduled for this app (those run by its
 * SystemJobService), as WorkManager does before it reschedules the stored work.
 */
object JobCanceller {

    /** This app's pending WorkManager jobs; null when the scheduler can't be read. */
    @JvmStatic
    fun pendingJobs(context: Context, jobScheduler: JobScheduler?): List<JobInfo>? {
        if (jobScheduler == null) return null
        val all = try {
            jobScheduler.allPendingJobs
        } catch (t: Throwable) {
            Log.e("JobCanceller", "Cannot read the pending jobs", t)
            null
        } ?: return null
        val service = ComponentName(context, SystemJobService::class.java)
        return all.filterTo(ArrayList()) { it.service == service }
    }

    /** Cancels one job; a failure is logged, not thrown. */
    @JvmStatic
    fun cancel(jobScheduler: JobScheduler?, jobId: Int) {
        try {
            jobScheduler?.cancel(jobId)
        } catch (t: Throwable) {
            Log.e("JobCanceller", "Cannot cancel job $jobId", t)
        }
    }
}
