/*
 * Runs one of several posted tasks, chosen by kind, on two untyped payload slots, first and
 * second. run() casts the slots to the types its branch expects and often reaches private fields
 * of AndroidX, Glide, RxJava and WorkManager classes through the companion's field helper. Each
 * constructor fixes kind and places its arguments in the slots: the future/continuation one builds
 * kind 6 and the swipe one builds kind 0. Any kind without its own branch, 24 included, falls into
 * the branch that completes a Guava callback from a finished future. The only mutable state is
 * dismiss, which only kind 0 reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.constraints.listen
import androidx.work.impl.model.generationalId
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import display.AdShowRequest
import androidx.core.content.res.ResourcesCompat.FontCallback
import androidx.work.impl.foreground.SystemForegroundDispatcher
import com.google.common.util.concurrent.FutureCallback as AsyncCallback
import com.google.common.util.concurrent.ListenableFuture as AsyncFuture
import insets.InsetsHelper
import android.content.BroadcastReceiver
import io.reactivex.internal.operators.observable.ObservableRefCount
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import androidx.work.Logger
import androidx.work.impl.background.greedy.DelayedWorkTracker
import com.unity3d.scar.adapter.common.signals.ISignalCollectionListener as SignalsListener
import io.reactivex.disposables.Disposable
import app.runtime.SerialExecutor
import com.unity3d.scar.adapter.common.signals.SignalsResult
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState
import com.bumptech.glide.util.Util
import android.net.ConnectivityManager.NetworkCallback
import support.DrawTracker
import androidx.work.impl.model.WorkSpec
import androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter
import androidx.fragment.app.ListSubmission
import androidx.recyclerview.widget.DiffUtil.DiffResult
import androidx.recyclerview.widget.AsyncListDiffer
import com.google.android.material.behavior.SwipeDismissBehavior
import kotlinx.coroutines.CancellableContinuation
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
 * kind picks the branch of run(); first and second are cast only inside that branch, so a payload
 * of the wrong type fails with ClassCastException when the task runs, not when it is built.
 */
class TaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * Read only by kind 0 once settling stops: true sends onDismiss for the view to the behavior's
     * listener. Only the swipe constructor sets it; it is false otherwise.
     */
    private var dismiss = false

    /**
     * The arguments come in the order second, first, then kind last. loosely is accepted but not
     * stored, so dismiss stays false.
     */
    constructor(
        second: Any?,
        first: Any?,
        loosely: Boolean,
        kind: Int
    ) : this(kind, first, second)

    /**
     * Kind 6 puts the continuation in first and the future in second, the order that run() casts
     * them.
     */
    constructor(
        future: AsyncFuture<*>,
        continuation: CancellableContinuation<*>
    ) : this(6, continuation, future)

    /**
     * Builds kind 0. loosely is the dismiss flag.
     */
    constructor(
        behavior: SwipeDismissBehavior<*>,
        view: View,
        loosely: Boolean
    ) : this(0, behavior, view) {
        dismiss = loosely
    }

    override fun run() {
        when (kind) {
            0 -> {
                // continueSettling(true) reports whether the drag helper's settle is still under
                // way, so the runnable reposts itself on each animation frame until the view comes
                // to rest.
                val helper = field(SwipeDismissBehavior::class.java, "viewDragHelper").get(first) as androidx.customview.widget.ViewDragHelper?
                if (helper != null && helper.continueSettling(true)) {
                    val viewMap = InsetsHelper.viewMap
                    (second as View).postOnAnimation(this)
                } else if (dismiss) {
                    (first as SwipeDismissBehavior<*>).listener?.onDismiss(second as View)
                }
            }

            1 -> {
                Logger.get()
                val mode = field(DelayedWorkTracker::class.java, "TAG").get(null) as String
                // The single WorkSpec is wrapped in an array for the vararg schedule call on the
                // tracker's immediate scheduler.
                val jobs = arrayOf(second as WorkSpec)
                (field(DelayedWorkTracker::class.java, "mImmediateScheduler").get(first) as androidx.work.impl.Scheduler).schedule(*jobs)
            }

            2 -> {
                val hardwareConfig = HardwareConfigState.getInstance()
                // Glide's assertMainThread throws off the main thread before any state changes, so
                // hardware bitmaps are unblocked only from the main thread.
                Util.assertMainThread()
                hardwareConfig.unblockHardwareBitmaps()
                val config = first as DrawTracker
                // Marks the first frame as set on config.state. The draw listener held in second
                // is then removed, and the pending activity set on the same state is emptied.
                field(Class.forName("com.bumptech.glide.manager.FirstFrameWaiter"), "isFirstFrameSet").setBoolean(config.state, true)
                config.view.viewTreeObserver
                    .removeOnDrawListener(second as DrawTracker)
                (field(Class.forName("com.bumptech.glide.manager.FirstFrameWaiter"), "pendingActivities").get(config.state) as MutableSet<*>).clear()
            }

            3 -> {
                // The disposable is disposed even if the wrapped runnable throws, and the
                // exception still propagates after dispose.
                val disposable = first as Disposable
                try {
                    (second as Runnable).run()
                } finally {
                    disposable.dispose()
                }
            }

            4 -> {
                // Every Exception is swallowed, including a ClassCastException from mismatched
                // payloads.
                try {
                    val activity = second as Activity
                    val window = activity.window
                    // An activity with no window yet is skipped; first carries the soft input mode
                    // flags.
                    if (window != null) {
                        window.setSoftInputMode(first as Int)
                    }
                } catch (e: Exception) {}
            }

            5 -> {
                val processor = (field(SystemForegroundDispatcher::class.java, "mWorkManagerImpl").get(first) as androidx.work.impl.WorkManagerImpl).processor
                val id = second as String
                val worker = processor.getRunningWorkSpec(id)
                // Only a running work spec that has constraints is tracked. An unknown id gives
                // null and the task does nothing.
                if (worker != null && worker.hasConstraints()) {
                    val mgr = first as SystemForegroundDispatcher
                    // Both maps are updated under the dispatcher's own lock with the same
                    // generational id as key, so a spec and its constraint job are added together.
                    synchronized(field(SystemForegroundDispatcher::class.java, "mLock").get(mgr)) {
                        (field(SystemForegroundDispatcher::class.java, "mWorkSpecById").get(mgr) as MutableMap<Any, Any>).put(worker.generationalId(), worker)
                        // listen starts watching the worker's constraints on the task executor's
                        // coroutine dispatcher with the dispatcher as listener, and returns the
                        // Job stored just below.
                        val job = (field(SystemForegroundDispatcher::class.java, "mConstraintsTracker").get(mgr) as androidx.work.impl.constraints.WorkConstraintsTracker).listen(
                            worker,
                            (field(SystemForegroundDispatcher::class.java, "mTaskExecutor").get(mgr) as TaskExecutor).taskCoroutineDispatcher,
                            mgr
                        )
                        (field(SystemForegroundDispatcher::class.java, "mTrackedWorkSpecs").get(mgr) as MutableMap<Any, Any>).put(worker.generationalId(), job)
                    }
                }
            }

            6 -> {
                val f = second as AsyncFuture<*>
                // The continuation's value type is erased; the future's value is passed through as is.
                @Suppress("UNCHECKED_CAST")
                val continuation = first as CancellableContinuation<Any?>
                // A cancelled future cancels the continuation instead of resuming it.
                if (f.isCancelled()) {
                    continuation.cancel()
                    return
                }
                try {
                    // getUninterruptibly blocks until the future is done and ignores thread
                    // interrupts while it waits.
                    val value = com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly(f)
                    continuation.resumeWith(Result.success(value))
                } catch (e: ExecutionException) {
                    // The failure is unwrapped so the continuation resumes with the future's own
                    // exception; !! throws NullPointerException if the cause is absent.
                    val cause = e.cause!!
                    continuation.resumeWith(Result.failure(cause))
                }
            }

            7 -> {
                val submission = first as ListSubmission
                val differ = submission.differ as AsyncListDiffer<Any?>
                // The update applies only while the differ's scheduled generation equals submission.generation. Otherwise this
                // result is dropped.
                if (field(AsyncListDiffer::class.java, "mMaxScheduledGeneration").getInt(differ) == submission.generation) {
                    // The old read-only list is captured before the swap because
                    // onCurrentListChanged needs it as the previous list. For example, if the
                    // scheduled generation is 4 and the submission carries 3, nothing here runs.
                    val prev = field(AsyncListDiffer::class.java, "mReadOnlyList").get(differ)
                    field(AsyncListDiffer::class.java, "mList").set(differ, submission.newList)

                    // The read-only view is rebuilt around the new mList so the two stay paired.
                    field(AsyncListDiffer::class.java, "mReadOnlyList").set(differ,
                        Collections.unmodifiableList(field(AsyncListDiffer::class.java, "mList").get(differ) as List<*>))

                    (second as DiffResult).dispatchUpdatesTo(field(AsyncListDiffer::class.java, "mUpdateCallback").get(differ) as androidx.recyclerview.widget.ListUpdateCallback)
                    // The diff updates are dispatched before listeners hear of the change, and
                    // commitCallback is handed to onCurrentListChanged with the previous list.
                    AsyncListDiffer::class.java.getDeclaredMethod("onCurrentListChanged", List::class.java, Runnable::class.java).apply { isAccessible = true }.invoke(differ,
                        prev,
                        submission.commitCallback
                    )
                }
            }

            8 -> {
                val info = first as AdShowRequest
                // Shows the request's ad on the activity in second.
                info.ad.show(second as Activity)
            }

            9 -> {
                // The delayed item goes straight to the downstream observer stored in the
                // DelayObserver's actual field.
                val subscriber = first
                (field(Class.forName("io.reactivex.internal.operators.observable.ObservableDelay\$DelayObserver"), "actual").get(subscriber) as io.reactivex.Observer<Any?>).onNext(second as Any)
            }

            10 -> {
                val subscriber = first
                // The downstream observer gets onError first. The worker in w is disposed in
                // finally, so it is released even if onError throws.
                try {
                    (field(Class.forName("io.reactivex.internal.operators.observable.ObservableDelay\$DelayObserver"), "actual").get(subscriber) as io.reactivex.Observer<*>).onError(second as Throwable)
                } finally {
                    (field(Class.forName("io.reactivex.internal.operators.observable.ObservableDelay\$DelayObserver"), "w").get(subscriber) as io.reactivex.Scheduler.Worker).dispose()
                }
            }

            11 -> {
                val wrapper = first as ObservableRefCount<*>
                (field(ObservableRefCount::class.java, "lock").get(wrapper) as java.util.concurrent.locks.Lock).lock()
                try {
                    // The shared connection is torn down only when second is still the current
                    // baseDisposable and this is the last subscriber. With a count of 1, the
                    // decrement reaches 0 and the base is disposed. && short-circuits, so a stale
                    // disposable leaves the count untouched.
                    if (field(ObservableRefCount::class.java, "baseDisposable").get(wrapper) === (second as CompositeDisposable?) && (field(ObservableRefCount::class.java, "subscriptionCount").get(wrapper) as java.util.concurrent.atomic.AtomicInteger).decrementAndGet() == 0) {
                        (field(ObservableRefCount::class.java, "baseDisposable").get(wrapper) as CompositeDisposable).dispose()
                        // A fresh CompositeDisposable replaces the disposed one, so a later
                        // subscription finds a live container.
                        field(ObservableRefCount::class.java, "baseDisposable").set(wrapper, CompositeDisposable())
                    }
                } finally {
                    (field(ObservableRefCount::class.java, "lock").get(wrapper) as java.util.concurrent.locks.Lock).unlock()
                }
            }

            12 -> {
                val current = first as ObservableSubscribeOn<Any?>
                val subscriber = second as io.reactivex.Observer<Any?>
                // Subscribes the observer to the upstream source on whichever thread runs this
                // task.
                current.source().subscribe(subscriber)
            }

            13 -> {
                val entry = second
                // Sets the entry's disposed flag, then removes it from the worker's queue. If the
                // entry is no longer queued, remove leaves the queue unchanged.
                field(Class.forName("io.reactivex.internal.schedulers.TrampolineScheduler\$TimedRunnable"), "disposed").setBoolean(entry, true)
                val worker = first
                (field(Class.forName("io.reactivex.internal.schedulers.TrampolineScheduler\$TrampolineWorker"), "queue").get(worker) as java.util.Queue<Any?>).remove(entry)
            }

            14 -> {
                val provider = second as ResourcesCallbackAdapter
                // A null font callback means no one is notified.
                val callback = field(ResourcesCallbackAdapter::class.java, "mFontCallback").get(provider) as FontCallback?
                if (callback != null) {
                    val typeface = first as Typeface
                    callback.onFontRetrieved(typeface)
                }
            }

            15 -> {
                val onClick = second as Consumer<Any?>
                // Hands first to the consumer held in second.
                onClick.accept(first)
            }

            16 -> {
                // Fetches the ConnectivityManager through the monitor's supplier and unregisters
                // the network callback held in second.
                val monitor = first
                (field(Class.forName("com.bumptech.glide.manager.SingletonConnectivityReceiver\$FrameworkConnectivityMonitorPostApi24"), "connectivityManager").get(monitor) as com.bumptech.glide.util.GlideSuppliers.GlideSupplier<android.net.ConnectivityManager>).get().unregisterNetworkCallback(second as NetworkCallback)
            }

            17 -> {
                // The pre-API-24 path unregisters the broadcast receiver from the monitor's
                // context.
                val monitor = first
                (field(Class.forName("com.bumptech.glide.manager.SingletonConnectivityReceiver\$FrameworkConnectivityMonitorPreApi24"), "context").get(monitor) as android.content.Context).unregisterReceiver(second as BroadcastReceiver)
            }

            18 -> {
                val result = first as SignalsResult
                val signalsMap = result.map as HashMap<*, *>
                // Non-empty signals are reported as a JSON string. An empty map reports
                // errorMessage as a failure when it is present, or else a collection with an empty
                // payload.
                if (signalsMap.isNotEmpty()) {
                    (second as SignalsListener).onSignalsCollected(
                        JSONObject(signalsMap).toString()
                    )
                } else {
                    val error = result.errorMessage as String?
                    if (error != null) {
                        (second as SignalsListener).onSignalsCollectionFailed(error)
                    } else {
                        (second as SignalsListener).onSignalsCollected("")
                    }
                }
            }

            19 -> {
                // The task runs first. scheduleNext is called under the executor's lock in
                // finally, so a task that throws does not stop the next one from being scheduled.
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
                val executor = first
                // When the factory forbids network work, this thread's StrictMode policy ends the
                // process on any network call made from it.
                if (field(Class.forName("com.bumptech.glide.load.engine.executor.GlideExecutor\$DefaultThreadFactory"), "preventNetworkOperations").getBoolean(executor)) {
                    val policy = StrictMode.ThreadPolicy.Builder()
                        .detectNetwork()
                        .penaltyDeath()
                        .build()

                    StrictMode.setThreadPolicy(policy)
                }
                // Any Throwable from the command is caught and passed to the uncaught-throwable
                // strategy.
                try {
                    val command = second as Runnable
                    command.run()
                } catch (t: Throwable) {
                    Log.isLoggable("GlideExecutor", Log.ERROR)
                    (field(Class.forName("com.bumptech.glide.load.engine.executor.GlideExecutor\$DefaultThreadFactory"), "uncaughtThrowableStrategy").get(executor) as com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy).handle(t)
                }
            }

            21 -> {
                val callback = second
                // Stores first as the recreating token on the lifecycle callbacks object held in
                // second.
                field(Class.forName("androidx.core.app.ActivityRecreator\$LifecycleCheckCallbacks"), "currentlyRecreatingToken").set(callback, first)
            }

            22 -> {
                // Removes the lifecycle callbacks in first from the application.
                val application = second as Application
                application.unregisterActivityLifecycleCallbacks(
                    first as Application.ActivityLifecycleCallbacks
                )
            }

            23 -> {
                // The block returns from run() when the call succeeds or when it throws any
                // Throwable that is not a RuntimeException. Only a RuntimeException comes out as
                // the block's value.
                val exception = kotlin.run {
                    try {
                        // The three-parameter stop method is used when its static field is
                        // non-null; otherwise the two-parameter method is used. If that field is
                        // also null, the cast throws NullPointerException.
                        val method = field(Class.forName("androidx.core.app.ActivityRecreator"), "performStopActivity3ParamsMethod").get(null) as java.lang.reflect.Method?
                        if (method != null) {
                            method.invoke(
                                second,
                                first,
                                false,
                                "AppCompat recreation"
                            )
                        } else {
                            (field(Class.forName("androidx.core.app.ActivityRecreator"), "performStopActivity2ParamsMethod").get(null) as java.lang.reflect.Method).invoke(second, first, false)
                        }
                        return
                    } catch (e: RuntimeException) {
                        e
                    } catch (e: Throwable) {
                        return
                    }
                }

                // Only a plain failure to stop the activity is passed on.
                if (exception::class == RuntimeException::class &&
                    exception.message?.startsWith("Unable to stop") == true
                ) {
                    // The class must be exactly RuntimeException. A NullPointerException with the
                    // same message does not match, and every other RuntimeException is dropped.
                    throw exception
                }
            }

            else -> {
                // Reached by every kind without its own branch: first is the callback and second
                // is a future that is expected to be done.
                @Suppress("UNCHECKED_CAST")
                val callback = first as AsyncCallback<Any?>
                val result = second as AsyncFuture<*>
                val value = try {
                    // getDone throws IllegalStateException for a future that is not done, and
                    // CancellationException for a cancelled one. Both are RuntimeExceptions and go
                    // to onFailure.
                    com.google.common.util.concurrent.Futures.getDone(result)
                } catch (e: ExecutionException) {
                    // The ExecutionException is unwrapped so onFailure gets the future's own
                    // failure.
                    callback.onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                // onSuccess is called outside the try, so an exception it throws propagates
                // instead of being reported to the same callback as a failure.
                callback.onSuccess(value)
            }
        }
    }

    override fun toString(): String =
        when (kind) {
            // Guava's helper prints the simple class name with the callback in braces; every other
            // kind uses Object's default form.
            24 -> {
                val helper = com.google.common.base.MoreObjects.toStringHelper(this)
                helper.addValue(first as AsyncCallback<*>)
                helper.toString()
            }
            else -> super.toString()
        }

    /**
     * field looks up a field declared on exactly the given class, not on its superclasses, and
     * makes it accessible. It repeats the lookup on each call and caches nothing.
     */
    private companion object {
        // R8 merged library code here that reads private/package-private fields of its own classes: reached by reflection.
        fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
    }
}
