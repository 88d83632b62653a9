/*
 * Keeps the set of running background work keyed by work spec id, starts each work at most once
 * per generation, and moves work into and out of the foreground service. startWork reads the
 * WorkSpec in a database transaction, checks it against the token's generation, builds a
 * RunningWork from a WorkerWrapper.Builder, launches it on the task dispatcher and records it in
 * enqueuedWorks together with its start token. startForeground moves an entry from enqueuedWorks
 * to foregroundWorks, taking a shared wake lock and starting the foreground service. removeWork
 * drops an entry from either map and stops the service once no foreground work remains. The maps
 * and listener list are shared state guarded by `lock`, and listener notifications are posted to
 * the main thread executor.
 */
package app.common

import ads.dispatch.FutureLauncher
import androidx.work.Logger
import androidx.work.Configuration
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkSpec
import androidx.work.WorkerParameters.RuntimeExtras
import androidx.work.impl.model.WorkGenerationalId
import app.dispatch3.CallableTask
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.ExecutionListener
import androidx.work.impl.StartStopToken
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.ForegroundProcessor
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.core.content.ContextCompat
import foreground.WakeLocks
import com.applovin.impl.WorkFinishedListener
import com.google.android.material.datepicker.NotifyListenersRunnable
import kotlinx.coroutines.Job

class WorkProcessor(
	val context: Context,
	val configuration: Configuration,
	val taskExecutor: TaskExecutor,
	@JvmField val workDatabase: WorkDatabase,
) : ForegroundProcessor {

	/**
	 * Work that has been launched but not promoted. startForeground moves entries out of this map
	 * rather than copying them, and startWork adds an id only when neither map holds it, so the
	 * shown code keeps each id in at most one of the two maps.
	 */
	val enqueuedWorks = HashMap<String, RunningWork>()

	val foregroundWorks = HashMap<String, RunningWork>()

	val cancelledIds = HashSet<String>()

	val executionListeners = ArrayList<ExecutionListener>()

	/**
	 * One wake lock shared by all foreground work. startForeground creates it for the first
	 * promoted work, and removeWork releases it when foregroundWorks becomes empty.
	 */
	var wakeLock: PowerManager.WakeLock? = null

	val lock = Any()

	/**
	 * Every StartStopToken accepted for a spec id. startWork creates the set with the first token,
	 * and later tokens of the same generation are appended. The `!!` in startWork relies on each
	 * tracked id having a non-empty set here.
	 */
	val workTokens = HashMap<String, MutableSet<StartStopToken>>()

	/**
	 * The foreground map is checked first. isEnqueued calls this under `lock`.
	 */
	fun getWorker(id: String): RunningWork? = foregroundWorks[id] ?: enqueuedWorks[id]

	fun notifyListenersAsync(workSpecId: WorkGenerationalId) {
		// Posting to the main thread executor means listeners run there rather than on the
		// caller's thread, which may be holding `lock`.
		taskExecutor.mainThreadExecutor.execute(NotifyListenersRunnable(22, this, workSpecId))
	}

	fun removeExecutionListener(listener: ExecutionListener) {
		synchronized(lock) { executionListeners.remove(listener) }
	}

	fun addExecutionListener(listener: ExecutionListener) {
		synchronized(lock) { executionListeners.add(listener) }
	}

	fun removeWork(id: String): RunningWork? {
		// The map removals here are outside synchronized(lock), so they are guarded only as far as
		// the caller holds the lock. Only the service-stop step below takes the lock itself.
		val removedFromForeground = foregroundWorks.remove(id)
		val isForeground = removedFromForeground != null
		// Example: an id present only in enqueuedWorks gives a null foreground removal, so
		// isForeground is false, the entry comes from enqueuedWorks, and the foreground service is
		// left running.
		val actualWorker = if (isForeground) removedFromForeground else enqueuedWorks.remove(id)
		workTokens.remove(id)
		if (isForeground) {
			synchronized(lock) {
				// Last foreground work gone: stop the foreground service and drop the wake lock
				if (foregroundWorks.isEmpty()) {
					// The stop request is sent as an intent to SystemForegroundService, not as a
					// direct call.
					val intent = Intent(context, SystemForegroundService::class.java)
					intent.action = "ACTION_STOP_FOREGROUND"
					try {
						// A failure to reach the service is caught here, so the wake lock release
						// below still runs.
						context.startService(intent)
					} catch (e: Throwable) {
						Logger.get()
					}

					wakeLock?.let {
						it.release()
						// Clearing the field makes the next startForeground acquire a fresh lock.
						wakeLock = null
					}
				}
			}
		}
		return actualWorker
	}

	/** Moves a running work into the foreground (WorkManager's Processor.startForeground). */
	override fun startForeground(workSpecId: String, foregroundInfo: ForegroundInfo) {
		synchronized(lock) {
			// Only work still in enqueuedWorks is promoted. An unknown id, or one already in
			// foregroundWorks, leaves everything unchanged.
			val wrapper = enqueuedWorks.remove(workSpecId)
			if (wrapper != null) {
				if (wakeLock == null) {
					val newWakeLock = WakeLocks.newWakeLock(context, "ProcessorForegroundLck")
					wakeLock = newWakeLock
					newWakeLock.acquire()
				}
				foregroundWorks[workSpecId] = wrapper
				// The intent carries the spec's generational id, so the dispatcher can tie the
				// notification to this exact generation.
				val intent = SystemForegroundDispatcher.createStartForegroundIntent(context, AppHolder.generationalIdOf(wrapper.workSpec), foregroundInfo)
				ContextCompat.startForegroundService(context, intent)
			}
		}
	}

	fun isEnqueued(id: String): Boolean {
		// JVM monitors are reentrant, so startWork can call this while it already holds `lock`.
		synchronized(lock) { return getWorker(id) != null }
	}

	/**
	 * Returns true only when a new RunningWork is launched. Every rejected start returns false,
	 * and all except the duplicate token of a running generation also notify listeners.
	 */
	fun startWork(workIdHolder: StartStopToken, runtimeExtras: RuntimeExtras?): Boolean {
		val id = workIdHolder.id
		val workSpecId = id.workSpecId
		val dbCallResult = ArrayList<String>()
		// CallableTask runs inside one transaction and returns the spec, or null. It also receives
		// dbCallResult, which is later handed to the WorkerWrapper builder.
		var workSpec =
			workDatabase.runInTransaction(CallableTask(this, dbCallResult, workSpecId)) as WorkSpec?
		val workSpecId1 = id.generation
		if (workSpec == null) {
			Logger.get().warning(TAG, "Didn't find WorkSpec for id $id")
			notifyListenersAsync(id)
			return false
		} else {
			synchronized(lock) {
				// Example: generation 3 is running and a token for generation 3 arrives, so the
				// token joins the existing set. A token for generation 2 only triggers a listener
				// notification. Both cases return false without launching anything.
				if (isEnqueued(workSpecId)) {
					val workIdHolders = workTokens[workSpecId]
					val theHolder = workIdHolders!!.iterator().next()
					if (theHolder.id.generation == id.generation) {
						workIdHolders.add(workIdHolder)
						Logger.get()
						id.toString()
					} else {
						notifyListenersAsync(id)
					}
					return false
				}
				// The stored spec must still be at the token's generation. For example, a token
				// for generation 1 is refused once the spec has moved to generation 2.
				if (workSpec.generation != workSpecId1) {
					notifyListenersAsync(id)
					return false
				}
				val nBuilder =
					WorkerWrapper.Builder(context, configuration, taskExecutor, this, workDatabase, workSpec, dbCallResult)
				if (runtimeExtras != null) {
					nBuilder.withRuntimeExtras(runtimeExtras)
				}
				val worker = RunningWork(nBuilder)
				// Adding a fresh Job gives this work its own cancellation root, which interrupt
				// later cancels through work.job.
				val deferredResult = FutureLauncher.launch((worker.taskExecutor as TaskExecutor).taskCoroutineDispatcher.plus(
					Job()), RunWorkBlock(worker, null))
				// The completion listener runs on the main thread executor.
				deferredResult.addListener(WorkFinishedListener(this, deferredResult, worker, 28), taskExecutor.mainThreadExecutor)
				// The map and token entries are written inside the same lock as the isEnqueued
				// check, so a concurrent start of the same id sees them.
				enqueuedWorks[workSpecId] = worker
				val set = HashSet<StartStopToken>()
				set.add(workIdHolder)
				workTokens[workSpecId] = set
			}
			Logger.get()
			id.toString()
			return true
		}
	}

	companion object {
		@JvmField
		val TAG = Logger.tagWithPrefix("Processor")

		@JvmStatic
		fun interrupt(work: RunningWork?, stopReason: Int): Boolean {
			return if (work != null) {
				work.job.cancel(WorkerStoppedException(stopReason))
				Logger.get()
				true
			} else {
				Logger.get()
				false
			}
		}
	}
}
