package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

/**
 * The store an event is written to before it is sent, and the scheduler that plans its upload
 * (EventStoreTask.execute writes the event, then schedules its transport context).
 */
class ScheduledStore(@JvmField val store: Any?, @JvmField val scheduler: WorkScheduler)
