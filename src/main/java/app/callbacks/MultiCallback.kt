/*
 * Routes many unrelated callback interfaces through one class whose constructor takes a kind code,
 * a target and a payload. Each override casts target and payload to the types its branch needs,
 * then hands them to a helper or runs inline logic. The larger inline bodies are a location lookup
 * that falls back to live updates with a timeout, event-store work that purges over-retried events
 * or loads a batch with its metadata, and future completers bound to an executor or a Deferred.
 * Callers must pair each kind with matching target and payload types, since a mismatch fails at
 * the cast.
 */
package app.callbacks

import app.cancel.Cancellable
import app.coroutines.CompletionCallback
import app.eventstore.ActivatingStage
import app.eventstore.EventStore
import app.eventstore.Metadata
import app.eventstore.PersistedEvent
import app.failure.FailureListener
import app.functional.ValueMapper
import app.futures.DirectExecutor
import app.futures.FlagRunnable
import app.futures.ResolveTask
import app.location.AvailabilityHandler
import app.location.LocationUtil as LocationStore
import app.location.LocationUpdateCallback
import app.location.SuccessListener
import keys.ByteKeys as LocationKeys
import app.metrics.DropReason
import app.priority.Priority
import app.signal.CancelListener
import strings.StringDecoder
import app.sync.CriticalSection
import app.transport.LazySoft
import app.common.DispatchRunnable

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent

import androidx.concurrent.futures.B8dB8_2
import androidx.concurrent.futures.BBBd8

import com.applovin.impl.i5
import com.applovin.impl.sdk.ad.b
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.applovin.mediation.adapters.UnityAdsMediationAdapter
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner
import com.unity3d.ads.IUnityAdsTokenListener
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.StoredValueProvider
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.M9
import io.appmetrica.analytics.impl.Ye

import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred

/**
 * Shared callback implementation; [kind] selects which body runs for the
 * interfaces that have several variants.
 */
class MultiCallback(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : CriticalSection, FileDownloadTask.Callback, B8dB8_2, ValueMapper, OnUserEarnedRewardListener, IUnityAdsTokenListener, ViewIndexingTrigger.OnShakeListener, OnCompleteListener<Any?>, ActivatingStage, StoredValueProvider, CancelListener, TabTitlesLayoutView.OnScrollChangedListener, ActivationBarrierCallback {

    /**
     * Uses kind 3, so attachCompleter runs the function on the executor; the executor sits in
     * target and the function in payload.
     */
    constructor(executor: Executor, function: () -> Any?) : this(3, executor, function)

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        // Kinds 9 and 10 pass the transaction runner and the task or transaction to
        // TransactionRunner helpers. Every other kind is a location lookup, where target is the
        // location consumer and payload is a Context.
        when (kind) {
            9 -> TransactionRunner.BBB(target as TransactionRunner, payload as Task<*>, task)
            10 -> TransactionRunner.d88B8(target as TransactionRunner, payload as Transaction, task)
            else -> {
                val successful = task.isSuccessful
                // A failed task gives null here, so a failure and a successful but empty last
                // location both take the live-update path below.
                val location: Location? = if (successful) task.result as Location? else null
                val onLocation = target as (Location) -> Unit
                if (location != null) {
                    location.latitude
                    location.longitude
                    // The consumer receives the location before saveLocation stores its latitude
                    // and longitude.
                    onLocation.invoke(location)
                    val latitude = location.latitude
                    val longitude = location.longitude
                    LocationStore.saveLocation(latitude, longitude)
                } else {
                    StringDecoder.decode(byteArrayOf(), LocationKeys.key)
                    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(payload as Context)
                    val availability = fusedLocationClient.locationAvailability
                    // Availability is queried with its own success and failure listeners, and its
                    // result does not gate the update request below.
                    val availabilityHandler = AvailabilityHandler(1)
                    availability.addOnSuccessListener(SuccessListener(availabilityHandler, 1))
                        .addOnFailureListener(FailureListener(16))
                    // The builder takes the update interval in milliseconds, here 5000.
                    val builder = LocationRequest.Builder(5000L)
                    builder.setPriority(100)
                    val locationRequest = builder.build()
                    // The same AtomicBoolean, handler, client and consumer go to both the timeout
                    // runnable and the update callback, so both work on one shared state.
                    val finished = AtomicBoolean(false)
                    val handler = Handler(Looper.getMainLooper())
                    // The timeout runnable is built before the update callback yet must reach it,
                    // so it gets this holder instead. The holder is filled in before the timeout
                    // is posted or updates are requested.
                    val callbackRef = Ref.ObjectRef<LocationCallback>()
                    // Fallback that fires if no location update arrives in time.
                    val timeout = DispatchRunnable(3, finished, fusedLocationClient, callbackRef, onLocation)
                    callbackRef.element = LocationUpdateCallback(finished, handler, timeout, fusedLocationClient, onLocation)
                    // The timeout is posted before updates are requested, so its 25000 ms delay
                    // starts just before the request. Both the timeout and the updates run on the
                    // main looper.
                    handler.postDelayed(timeout, 25000L)
                    fusedLocationClient.requestLocationUpdates(locationRequest, callbackRef.element, Looper.getMainLooper())
                }
            }
        }
    }

    override fun onComplete(file: File) {
        // Hands the downloaded file and the model it belongs to over to the TaskHandler helper.
        ModelManager.TaskHandler.d88B8(target as ModelManager.TaskHandler, payload as Model, file)
    }

    /**
     * Kind 4 forwards a motion event to a helper, kind 11 purges over-retried events, and any
     * other kind loads a batch of events with their metadata.
     */
    override fun apply(obj: Any?): Any? = when (kind) {
        4 -> b.BBd(target as b, payload as MotionEvent, obj as i5)
        // Runs the statement held in payload first. Then, for events with at least 16 attempts, it
        // records one dropped count per transport name before deleting those rows. For example, 3
        // such rows for transport a and 2 for b record 3 and 2 under MAX_RETRIES_REACHED, then
        // delete all 5.
        11 -> {
            val database = obj as SQLiteDatabase
            val store = target as EventStore
            database.compileStatement(payload as String).execute()
            val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null)
            try {
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    store.recordDropped(count.toLong(), DropReason.MAX_RETRIES_REACHED, transportName)
                }
            } finally {
                cursor.close()
            }
            database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
            null
        }
        else -> {
            val database = obj as SQLiteDatabase
            val store = target as EventStore
            val config = store.config
            val maxBatchSize = config.maxBatchSize
            val transportContext = payload as LazySoft
            // The context's own priority is loaded first, up to maxBatchSize events.
            val events = store.loadEvents(database, transportContext, maxBatchSize)
            // The other priorities then top up the batch in enum order, each limited to the space
            // left. For example, maxBatchSize 100 with 70 already loaded leaves 30 for the next
            // priority, and the loop stops once nothing remains.
            for (priority in Priority.values()) {
                if (priority != transportContext.priority) {
                    val size = events.size
                    val remaining = config.maxBatchSize - size
                    if (remaining <= 0) {
                        break
                    }
                    events.addAll(store.loadEvents(database, transportContext.withPriority(priority), remaining))
                }
            }
            // Metadata rows are grouped by event id, so each event is rebuilt once with all of its
            // entries.
            val metadataByEvent = HashMap<Long, MutableSet<Metadata>>()
            // Builds a comma-separated id list; ids 4, 7 and 9 give event_id IN (4,7,9), with no
            // comma after the last id.
            val selection = StringBuilder("event_id IN (")
            for (i in 0 until events.size) {
                selection.append((events[i] as PersistedEvent).id)
                if (i < events.size - 1) {
                    selection.append(',')
                }
            }
            selection.append(')')
            val cursor = database.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                selection.toString(),
                null, null, null, null
            )
            try {
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    var metadataSet = metadataByEvent[eventId]
                    if (metadataSet == null) {
                        metadataSet = HashSet()
                        metadataByEvent[eventId] = metadataSet
                    }
                    metadataSet.add(Metadata(cursor.getString(1), cursor.getString(2)))
                }
            } finally {
                cursor.close()
            }
            // A list iterator lets each event be replaced in place, which keeps the batch order.
            // Events with no metadata rows are left as loaded.
            val iterator = events.listIterator()
            while (iterator.hasNext()) {
                val persistedEvent = iterator.next() as PersistedEvent
                if (!metadataByEvent.containsKey(persistedEvent.id)) {
                    continue
                }
                val eventBuilder = persistedEvent.event.toBuilder()
                val eventId = persistedEvent.id
                for (metadata in metadataByEvent[eventId]!!) {
                    eventBuilder.addMetadata(metadata.name, metadata.value)
                }
                val builtEvent = eventBuilder.build()
                // The replacement keeps the id and transport context and swaps in only the event
                // rebuilt with metadata.
                iterator.set(PersistedEvent(eventId, persistedEvent.transportContext, builtEvent))
            }
            events
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: BBBd8): Any? = when (kind) {
        3 -> {
            // The same flag goes to the FlagRunnable listener on the completer's future and to the
            // ResolveTask. The listener is added only when that future is present, and it is
            // registered with DirectExecutor.INSTANCE.
            val cancelled = AtomicBoolean(false)
            val cancelRunnable = FlagRunnable(cancelled, 1)
            val directExecutor = DirectExecutor.INSTANCE
            val future = completer.BBB
            future?.addListener(cancelRunnable, directExecutor)
            val resolveTask = ResolveTask(cancelled, completer, payload as () -> Any?)
            (target as Executor).execute(resolveTask)
            Unit
        }
        else -> {
            val deferred = target as Deferred<*>
            // The completer is resolved from the deferred's completion handler rather than here,
            // through a CompletionCallback built with code 2.
            deferred.invokeOnCompletion(CompletionCallback(2, completer, deferred))
            payload
        }
    }

    override fun d88B8(s: String): Any? {
        // Resolves a stored value name through the expressions runtime helper, passing the error
        // collector along.
        return ExpressionsRuntimeProvider.d88B8(target as ExpressionsRuntimeProvider, payload as ErrorCollector, s)
    }

    /**
     * Kind 0 deletes events by id; any other kind records drop counts per key.
     */
    override fun execute(): Any? = when (kind) {
        0 -> {
            val store = (target as Holder).eventStore as EventStore
            val eventIds = payload as Iterable<*>
            // An empty id collection issues no statement at all, so no DELETE with an empty id
            // list is built.
            if (eventIds.iterator().hasNext()) {
                val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(eventIds)
                store.getDatabase().compileStatement(sql).execute()
            }
            null
        }
        else -> {
            val holder = target as Holder
            // Each entry maps a key to an Int count recorded under INVALID_PAYLOD; for example,
            // {a=2} records 2 drops for a.
            for (entry in (payload as HashMap<*, *>).entries) {
                val count = (entry.value as Int).toLong()
                val reason = DropReason.INVALID_PAYLOD
                val key = entry.key as String
                (holder.metricsStore as EventStore).recordDropped(count, reason, key)
            }
            null
        }
    }

    /**
     * Cancels the target first and only then runs the payload.
     */
    override fun onCancel() {
        (target as Cancellable).cancel()
        (payload as androidx.fragment.app.B8dBB_2).run()
    }

    override fun onShake() {
        // Passes the app settings and the payload string to a CodelessManager helper when a shake
        // is detected.
        CodelessManager.dBB86(target as FetchedAppSettings, payload as String)
    }

    override fun onUnityAdsTokenReady(str: String?) {
        // Forwards the token, which may be null, together with the adapter and the signal listener
        // to the adapter helper.
        UnityAdsMediationAdapter.d88B8(target as UnityAdsMediationAdapter, payload as MaxSignalCollectionListener, str)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Kind 5 routes the reward to the Google Ad Manager adapter helper, and every other kind
        // to the Google mediation adapter helper, both with the payload string.
        when (kind) {
            5 -> GoogleAdManagerMediationAdapter.d88B8(target as GoogleAdManagerMediationAdapter, payload as String, rewardItem)
            else -> GoogleMediationAdapter.d88B8(target as GoogleMediationAdapter, payload as String, rewardItem)
        }
    }

    override fun onWaitFinished() {
        // Hands the target and its M9 payload to Ye.a once the activation barrier wait ends.
        Ye.a(target as Ye, payload as M9)
    }
}
