@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import background.WorkExecutor
import constraints.ConstraintWatcher
import consumers.ValueConsumer
import disposables.DisposableSet
import display.AdShowRequest
import fonts.TypefaceCallback
import foreground.ForegroundTracker
import futures.AsyncCallback
import futures.AsyncFuture
import insets.InsetsHelper
import app.notification.ActivityHook
import app.notification.LifecycleHook
import listeners.ListenerEntry
import listeners.ListenerRegistry
import network.NetworkMonitor
import network.NetworkReceiver
import reactive.LockedState
import reactive.ObservableHolder
import reactive.SourceObserver
import reactive.SubscriberWrapper
import registry.Registry
import relay.Relay
import reporting.SignalsListener
import schedulers.DisposableTask
import app.runtime.SerialExecutor
import app.bridge.SerializerImpl
import signals.SignalCollector
import startup.StartupHelper
import support.ConnectivityCallback
import support.DrawTracker
import app.ads.sync.JobTask
import sync.ValueEntry
import threads.WorkerThreadFactory
import typeface.TypefaceProvider
import app.common.AppHolder
import androidx.fragment.app.Bd6d6_2
import androidx.recyclerview.widget.d6B6_2
import androidx.recyclerview.widget.dBB8B_2
import androidx.concurrent.futures.BBBd6
import com.google.android.material.behavior.SwipeDismissBehavior
import kotlinx.coroutines.CancellableContinuationImpl
import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.view.View
import java.util.Collections
import java.util.concurrent.ExecutionException
import org.json.JSONObject

/**
 * Dispatches on kind. first and second must have the types that kind's branch casts them to. Kinds
 * 24 and above, and negative kinds, run the final AsyncCallback branch.
 */
class TaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * loosely is ignored. The arguments are reordered into kind, first, second.
     */
    constructor(
        second: Any?,
        first: Any?,
        loosely: Boolean,
        kind: Int
    ) : this(kind, first, second)

    /**
     * Builds kind 6, which completes the continuation from the future.
     */
    constructor(
        future: AsyncFuture<*>,
        continuation: CancellableContinuationImpl<*>
    ) : this(6, continuation, future)

    /**
     * Builds kind 0. loosely is ignored.
     */
    constructor(
        behavior: SwipeDismissBehavior<*>,
        view: View,
        loosely: Boolean
    ) : this(0, behavior, view)

    override fun run() {
        when (kind) {
            0 -> {
                val helper = (first as SwipeDismissBehavior<*>).d88B8
                // Reposts itself on each animation frame until the drag helper stops settling. A
                // null helper ends the loop at once.
                if (helper != null && helper.continueSettling()) {
                    val viewMap = InsetsHelper.viewMap
                    (second as View).postOnAnimation(this)
                }
            }

            1 -> {
                Registry.getInstance()
                val mode = Relay.mode
                val jobs = arrayOf(second as JobTask)
                (first as Relay).scheduler.schedule(*jobs)
            }

            2 -> {
                val signals = SignalCollector.getInstance()
                StartupHelper.verify()
                signals.started.set(true)
                val config = first as DrawTracker
                config.state.finished = true
                config.view.viewTreeObserver
                    .removeOnDrawListener(second as DrawTracker)
                config.state.pending.clear()
            }

            3 -> {
                val disposable = first as DisposableTask
                try {
                    (second as Runnable).run()
                } finally {
                    // dispose runs even if the wrapped Runnable throws, and the exception still
                    // propagates.
                    disposable.dispose()
                }
            }

            4 -> {
                // Any exception while setting the soft input mode is swallowed. A null window
                // skips the call. first must be an Int.
                try {
                    val activity = second as Activity
                    val window = activity.window
                    if (window != null) {
                        window.setSoftInputMode(first as Int)
                    }
                } catch (e: Exception) {}
            }

            5 -> {
                val processor = (first as ForegroundTracker).manager.processor
                val id = second as String
                // The running worker's spec is read under the processor lock. If no worker is
                // running for id, nothing is tracked.
                val worker = synchronized(processor.lock) {
                    processor.getRunningWorker(id)?.spec
                }
                // Only specs that have constraints are tracked and watched.
                if (worker != null && worker.hasConstraints()) {
                    val mgr = first as ForegroundTracker
                    // The spec and its watcher job are stored under the same id within one lock,
                    // so both maps stay in step.
                    synchronized(mgr.lock) {
                        mgr.trackedSpecs.put(AppHolder.idOf(worker), worker)
                        val job = ConstraintWatcher.listen(
                            mgr.constraints,
                            worker,
                            (mgr.taskExecutor as WorkExecutor).dispatcher,
                            mgr
                        )
                        mgr.jobs.put(AppHolder.idOf(worker), job)
                    }
                }
            }

            6 -> {
                val f = second as AsyncFuture<*>
                // The continuation's value type is erased; the future's value is passed through as is.
                @Suppress("UNCHECKED_CAST")
                val continuation = first as CancellableContinuationImpl<Any?>
                // A cancelled future cancels the continuation without reading a value.
                if (f.isCancelled()) {
                    continuation.cancel()
                    return
                }
                // An ExecutionException resumes the continuation with its cause. The !! throws
                // NullPointerException if the cause is null. Other exceptions propagate out of
                // run.
                try {
                    val value = BBBd6.getUninterruptibly(f)
                    continuation.resumeWith(Result.success(value))
                } catch (e: ExecutionException) {
                    val cause = e.cause!!
                    continuation.resumeWith(Result.failure(cause))
                }
            }

            7 -> {
                val adapter = first as Bd6d6_2
                val config = adapter.dB8dd as dBB8B_2
                // The update applies only while config.BdB6 equals adapter.BddB8. Otherwise this
                // result is dropped.
                if (config.BdB6 == adapter.BddB8) {
                    val prev = config.BdB8
                    config.dBB88 = adapter.B6

                    // The exposed list is a read-only view of the new list, while prev keeps the
                    // old one for the callback below.
                    config.BdB8 =
                        Collections.unmodifiableList(config.dBB88)

                    (second as d6B6_2).d88B8(config.d88B8)
                    config.d88B8(
                        prev,
                        adapter.B8 as Runnable?
                    )
                }
            }

            8 -> {
                val info = first as AdShowRequest
                info.ad.show(second as Activity)
            }

            9 -> {
                val subscriber = first as SubscriberWrapper
                subscriber.downstream.onNext(second)
            }

            10 -> {
                val subscriber = first as SubscriberWrapper
                try {
                    subscriber.downstream.onError(second as Throwable)
                } finally {
                    // resource is disposed after onError, even if onError throws.
                    subscriber.resource.dispose()
                }
            }

            11 -> {
                val wrapper = first as LockedState
                wrapper.lock.lock()
                try {
                    // Short-circuit: the count is decremented only for the current set. The set is
                    // disposed only when that decrement reaches 0.
                    if (wrapper.disposables === (second as DisposableSet?) && wrapper.subscriptionCount.decrementAndGet() == 0) {
                        wrapper.disposables.dispose()
                        // The disposed set is replaced with a fresh one.
                        wrapper.disposables = DisposableSet(1)
                    }
                } finally {
                    wrapper.lock.unlock()
                }
            }

            12 -> {
                val current = first as ObservableHolder
                val subscriber = second as SourceObserver
                current.source.subscribe(subscriber)
            }

            13 -> {
                val entry = second as ListenerEntry
                // The entry is flagged removed before it leaves the list.
                entry.removed = true
                val listeners = first as ListenerRegistry
                listeners.listeners.remove(entry)
            }

            14 -> {
                val provider = second as TypefaceProvider
                val callback = provider.callback as TypefaceCallback?
                if (callback != null) {
                    val typeface = first as Typeface
                    callback.onTypefaceReady(typeface)
                }
            }

            15 -> {
                val onClick = second as ValueConsumer
                onClick.accept(first)
            }

            16 -> {
                val monitor = first as NetworkMonitor
                monitor.connectivityManager.unregisterNetworkCallback(second as ConnectivityCallback)
            }

            17 -> {
                val monitor = first as NetworkMonitor
                monitor.context.unregisterReceiver(second as NetworkReceiver)
            }

            18 -> {
                val converter = first as SerializerImpl
                val signalsMap = converter.signals as HashMap<*, *>
                // Collected signals take precedence over an error. With neither present, an empty
                // string is reported through onSignalsCollected.
                if (signalsMap.isNotEmpty()) {
                    (second as SignalsListener).onSignalsCollected(
                        JSONObject(signalsMap).toString()
                    )
                } else {
                    val error = converter.error as String?
                    if (error != null) {
                        (second as SignalsListener).onSignalsCollectionFailed(error)
                    } else {
                        (second as SignalsListener).onSignalsCollected("")
                    }
                }
            }

            19 -> {
                // scheduleNext runs under the executor lock even if the task throws.
                try {
                    (first as Runnable).run()
                } finally {
                    val task = second as SerialExecutor
                    synchronized(task.lock) {
                        task.scheduleNext()
                    }
                }
            }

            20 -> {
                val executor = first as WorkerThreadFactory
                // With preventNetworkOperations set, any network call on this thread kills the
                // process through StrictMode's penaltyDeath.
                if (executor.preventNetworkOperations) {
                    val policy = StrictMode.ThreadPolicy.Builder()
                        .detectNetwork()
                        .penaltyDeath()
                        .build()

                    StrictMode.setThreadPolicy(policy)
                }
                // Any Throwable from the command is caught and not rethrown.
                try {
                    val command = second as Runnable
                    command.run()
                } catch (t: Throwable) {
                    Log.isLoggable("GlideExecutor", Log.ERROR)
                }
            }

            21 -> {
                val callback = second as LifecycleHook
                callback.token = first
            }

            22 -> {
                val application = second as Application
                application.unregisterActivityLifecycleCallbacks(
                    first as LifecycleHook
                )
            }

            23 -> {
                val exception = kotlin.run {
                    try {
                        // The stop method that takes a reason string is used when present;
                        // otherwise the plain stop method is used.
                        val method = ActivityHook.stopWithReasonMethod
                        if (method != null) {
                            method.invoke(
                                second,
                                first,
                                false,
                                "AppCompat recreation"
                            )
                        } else {
                            ActivityHook.stopMethod.invoke(second, first, false)
                        }
                        // A successful invoke returns from run without reaching the check below.
                        return
                    } catch (e: RuntimeException) {
                        // Only a RuntimeException is kept for the check below. Any other Throwable
                        // ends the branch silently.
                        e
                    } catch (e: Throwable) {
                        return
                    }
                }

                // Only a plain failure to stop the activity is passed on.
                if (exception::class == RuntimeException::class &&
                    exception.message?.startsWith("Unable to stop") == true
                ) {
                    throw exception
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = first as AsyncCallback<Any?>
                val result = second as AsyncFuture<*>
                // An ExecutionException is reported through its cause, while RuntimeException and
                // Error are reported as they are. Other checked exceptions propagate.
                val value = try {
                    com.bumptech.glide.d88B6_2.BdB8d(result)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                callback.onSuccess(value)
            }
        }
    }

    override fun toString(): String =
        when (kind) {
            24 -> {
                // Kind 24 only affects toString. In run it falls to the final AsyncCallback
                // branch.
                val helper = com.bumptech.glide.dBB88_2.BBddB(this)
                val entry = ValueEntry(14)
                (helper.tail as ValueEntry).next = entry
                helper.tail = entry
                entry.value = first as AsyncCallback<*>
                helper.toString()
            }
            else -> super.toString()
        }
}
