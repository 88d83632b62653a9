package jobs

import android.app.job.JobScheduler
import android.content.Context

/** The system JobScheduler that WorkManager's jobs are scheduled with. */
object JobSchedulerProvider {
    @JvmStatic
    fun get(context: Context): JobScheduler =
        context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
}
