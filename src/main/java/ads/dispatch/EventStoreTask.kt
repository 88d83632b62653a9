/*
 * Routes many unrelated callback interfaces through one object: the kind number picks the
 * behaviour, and the three stored values are cast to whatever that behaviour needs. For the event
 * store, kind 12 writes one event inside a transaction, kind 11 turns cursor rows back into stored
 * events, and the other apply kind turns dropped-event rows into a metrics section. execute wraps
 * a kind-12 task in the store's transaction and then asks the scheduler to schedule that context.
 * The remaining methods pass their stored values and arguments on to consent, permission,
 * postback, coroutine-future and task-race helpers.
 */
package ads.dispatch

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

import com.applovin.impl.j2
import com.applovin.impl.m8
import com.applovin.impl.n
import com.applovin.impl.p
import com.applovin.impl.privacy.cmp.a
import com.applovin.impl.q
import com.applovin.impl.r2
import com.applovin.impl.s2
import com.applovin.impl.sdk.k
import com.applovin.impl.t4
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.core.OnPermissionFragmentCallback
import com.hjq.permissions.permission.base.IPermission

import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.GriexiblActivity

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.screenshot.impl.a0
import io.appmetrica.analytics.screenshot.impl.d0
import io.appmetrica.analytics.screenshot.impl.m

import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import analytics2.AnalyticsLogger
import app.ads.sync.ListRowBinding
import app.ads5.ConsentDismissListener
import app.ads5.ConsentManager
import app.location.Constants
import app.location.PrefsHelper
import app.runtime.BytesEncoder
import app.runtime.SerialExecutor
import strings.StringDecoder as StringCipher
import com.google.android.datatransport.Encoding
import eventstore.ClockCursor
import eventstore.EventStoreListener
import eventstore.SQLiteEventStore
import eventstore.StoreLimits
import eventstore.StoredEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import keys.ByteKeys as PermissionKeys
import models.DropReason
import models.DurationHolder
import models.DurationPair
import models.NamedTags
import models.SectionModel
import models.StartEndPair
import models.TimedInflater
import com.google.android.datatransport.runtime.util.PriorityMapping
import scheduling.ScheduledStore
import tasks.JobRunnable
import com.google.android.datatransport.runtime.EncodedPayload
import transport.EventRecord
import transport.EventRecordBuilder
import com.google.android.datatransport.runtime.TransportContext

/**
 * Shared callback implementation; [kind] selects which behaviour a callback runs,
 * and [first], [second] and [third] hold the values it works on.
 */
class EventStoreTask : Resolver<Any?>, FunctionWithThrowable<Any?, Any?>, t4.b, s2.a,
	ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener,
	Continuation<Any?, Any?>, OnPermissionFragmentCallback, CriticalSection<Any?>, EventStoreListener<Any?, Any?>,
	OnPermissionCallback {
	/**
	 * Picks the branch in each overridden method. Which numbers matter differs per method, and a
	 * branch's casts fail at run time if first, second or third do not hold the types it expects.
	 */
	val kind: Int
	val first: Any?
	val second: Any?
	val third: Any?

	constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
		this.kind = kind
		this.first = first
		this.second = second
		this.third = third
	}

	/**
	 * Always sets kind 0, the branch of attachCompleter that launches the block as a coroutine.
	 */
	constructor(
		coroutineContext: CoroutineContext,
		coroutineStart: CoroutineStart,
		block: suspend CoroutineScope.() -> Any?
	) {
		kind = 0
		first = coroutineContext
		second = coroutineStart
		third = block
	}

	override fun a(item: j2?, result: r2?) {
		// Kind 4 passes the stored values and both arguments to p.BBB. Every other kind goes to
		// q.dBB86, which expects second to be a list.
		if (this.kind == 4) {
			p.BBB(
				first as p?,
				second as k?,
				third as n?,
				item,
				result
			)
		} else {
			q.dBB86(
				first as q?,
				second as List<*>?,
				third as k?,
				item,
				result
			)
		}
	}

	/**
	 * Ignores kind and always forwards the three stored values plus all three arguments.
	 */
	override fun a(success: Boolean, obj: Any?, obj2: Any?) {
		m8.d88B8(
			first as m8?,
			second as AppLovinPostbackListener?,
			third as String?,
			success,
			obj as String?,
			obj2 as String?
		)
	}

	override fun apply(obj: Any): Any? {
		// Kinds 2, 11 and 12 have their own branches, and any other kind reads dropped-event
		// counts into a metrics section.
		return when (kind) {
			2 -> a0.a(
				first as d0?,
				second as a0?,
				third as m?,
				obj as ActivityManager?
			)

			11 -> {
				// The cursor columns are read as: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4
				// encoding name, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9
				// pseudonymous id, 10 clear blob and 11 encrypted blob. Every row is appended to
				// second, tagged with the single context held in third.
				val cursor = obj as Cursor
				val store = first as SQLiteEventStore
				while (cursor.moveToNext()) {
					val eventId = cursor.getLong(0)
					val inline = cursor.getInt(7) != 0
					val builder = EventRecordBuilder()
					builder.metadata = HashMap<String, String>()
					// A null transport name throws and stops the read, so rows already added stay
					// in the list but later rows are not read.
					val transportName = cursor.getString(1)
						?: throw NullPointerException("Null transportName")
					builder.transportName = transportName
					builder.timestampMs = cursor.getLong(2)
					builder.uptimeMs = cursor.getLong(3)
					if (inline) {
						val encodingName = cursor.getString(4)
						// A null encoding name falls back to the store's default encoding, the
						// same as in the chunked branch below.
						val encoding = if (encodingName == null) SQLiteEventStore.DEFAULT_ENCODING else Encoding.of(encodingName)
						builder.payload = EncodedPayload(encoding, cursor.getBlob(5))
					} else {
						val encodingName = cursor.getString(4)
						val encoding = if (encodingName == null) SQLiteEventStore.DEFAULT_ENCODING else Encoding.of(encodingName)
						// Ordering by sequence_num makes plain concatenation restore the payload's
						// original byte order.
						val payloadCursor = store.db().query(
							"event_payloads",
							arrayOf("bytes"),
							"event_id = ?",
							arrayOf(eventId.toString()),
							null,
							null,
							"sequence_num"
						)
						// Stitch the payload back together from its stored chunks
						val bytes = try {
							val chunks = ArrayList<ByteArray>()
							// Summing the lengths first lets the joined array be allocated once.
							// For example, chunks of 4, 4 and 2 bytes give a 10-byte array, copied
							// at offsets 0, 4 and 8.
							var totalLength = 0
							while (payloadCursor.moveToNext()) {
								val blob = payloadCursor.getBlob(0)
								chunks.add(blob)
								totalLength += blob.size
							}
							val joined = ByteArray(totalLength)
							var offset = 0
							for (index in 0 until chunks.size) {
								val chunk = chunks[index]
								System.arraycopy(chunk, 0, joined, offset, chunk.size)
								offset += chunk.size
							}
							joined
						} finally {
							// The chunk cursor is closed even when reading or copying throws.
							payloadCursor.close()
						}
						builder.payload = EncodedPayload(encoding, bytes)
					}
					// Nullable columns are copied only when they are non-null, so the builder
					// keeps its own values for the missing ones.
					if (!cursor.isNull(6)) {
						builder.code = cursor.getInt(6)
					}
					if (!cursor.isNull(8)) {
						builder.productId = cursor.getInt(8)
					}
					if (!cursor.isNull(9)) {
						builder.pseudonymousId = cursor.getString(9)
					}
					if (!cursor.isNull(10)) {
						builder.clearBlob = cursor.getBlob(10)
					}
					if (!cursor.isNull(11)) {
						builder.encryptedBlob = cursor.getBlob(11)
					}
					val eventRecord = builder.build()
					val transportContext = third as TransportContext?
					(second as ArrayList<StoredEvent>).add(
						StoredEvent(eventId, transportContext, eventRecord)
					)
				}
				null
			}

			12 -> {
				// Runs with the transaction's database and returns the new event row id, or -1
				// when the store is already full.
				val database = obj as SQLiteDatabase
				val store = first as SQLiteEventStore
				val pageCount: Long =
					store.db().compileStatement("PRAGMA page_count").simpleQueryForLong()
				val usedBytes: Long =
					store.db().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
				val limits = store.limits
				val maxBytes: Long = limits.maxBytes
				val eventRecord = second as EventRecord
				val transportName = eventRecord.transportName
				if (usedBytes >= maxBytes) {
					// Records one dropped event for this transport with reason CACHE_FULL and
					// writes nothing.
					store.recordDropped(1L, DropReason.CACHE_FULL, transportName)
					-1L
				} else {
					val transportContext = third as TransportContext
					// Reuses the matching transport_contexts row if one exists. Otherwise it
					// inserts a new row with next_request_ms set to 0, and adds extras only when
					// they are present.
					val existingId = SQLiteEventStore.findContextId(database, transportContext)
					val contextId: Long
					if (existingId != null) {
						contextId = existingId
					} else {
						val contextValues = ContentValues()
						contextValues.put("backend_name", transportContext.backendName)
						contextValues.put("priority", PriorityMapping.toInt(transportContext.priority))
						contextValues.put("next_request_ms", 0)
						val extras = transportContext.extras
						if (extras != null) {
							// Flag 0 is Base64.DEFAULT.
							contextValues.put("extras", Base64.encodeToString(extras, 0))
						}
						contextId = database.insert("transport_contexts", null, contextValues)
					}
					val encodedPayload = eventRecord.payload
					val bytes = encodedPayload.bytes
					val maxBlobSize = limits.maxBlobSize
					// Small payloads are stored inline; larger ones go to event_payloads in chunks
					val inline = bytes.size <= maxBlobSize
					val eventValues = ContentValues()
					eventValues.put("context_id", contextId)
					eventValues.put("transport_name", transportName)
					eventValues.put("timestamp_ms", eventRecord.timestampMs)
					eventValues.put("uptime_ms", eventRecord.uptimeMs)
					eventValues.put("payload_encoding", encodedPayload.encoding.name)
					eventValues.put("code", eventRecord.code)
					eventValues.put("num_attempts", 0)
					eventValues.put("inline", inline)
					eventValues.put("payload", if (inline) bytes else ByteArray(0))
					eventValues.put("product_id", eventRecord.productId)
					eventValues.put("pseudonymous_id", eventRecord.pseudonymousId)
					eventValues.put("experiment_ids_clear_blob", eventRecord.clearBlob)
					eventValues.put("experiment_ids_encrypted_blob", eventRecord.encryptedBlob)
					val insert = database.insert("events", null, eventValues)
					if (!inline) {
						// For 200 bytes and a chunk size of 80, chunkCount is ceil(2.5) = 3. The
						// ranges are [0,80), [80,160) and [160,200), with sequence numbers 1 to 3,
						// which the read branch joins back in that order.
						val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobSize).toInt()
						for (sequence in 1..chunkCount) {
							val chunk = Arrays.copyOfRange(
								bytes,
								(sequence - 1) * maxBlobSize,
								Math.min(sequence * maxBlobSize, bytes.size)
							)
							val chunkValues = ContentValues()
							chunkValues.put("event_id", insert)
							chunkValues.put("sequence_num", sequence)
							chunkValues.put("bytes", chunk)
							database.insert("event_payloads", null, chunkValues)
						}
					}
					// Each metadata entry becomes one event_metadata row keyed by the new event
					// id.
					for (entry in Collections.unmodifiableMap(eventRecord.metadata).entries) {
						val metadataValues = ContentValues()
						metadataValues.put("event_id", insert)
						metadataValues.put("name", entry.key as String?)
						metadataValues.put("value", entry.value as String?)
						database.insert("event_metadata", null, metadataValues)
					}
					insert
				}
			}

			else -> {
				// Each row is read as log source, reason code and count, and rows are grouped by
				// log source in second.
				val cursor = obj as Cursor
				val store = first as SQLiteEventStore
				val droppedBySource = second as HashMap<String, MutableList<TimedInflater>>
				while (cursor.moveToNext()) {
					val logSource = cursor.getString(0)
					val reasonCode = cursor.getInt(1)
					// Codes 0 to 6 map to fixed reasons. Any other code is logged and counted as
					// REASON_UNKNOWN rather than failing.
					val reason = when (reasonCode) {
						0 -> DropReason.REASON_UNKNOWN
						1 -> DropReason.MESSAGE_TOO_OLD
						2 -> DropReason.CACHE_FULL
						3 -> DropReason.PAYLOAD_TOO_BIG
						4 -> DropReason.MAX_RETRIES_REACHED
						5 -> DropReason.INVALID_PAYLOD
						6 -> DropReason.SERVER_ERROR
						else -> {
							BytesEncoder.log(
								"SQLiteEventStore",
								"%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
								reasonCode
							)
							DropReason.REASON_UNKNOWN
						}
					}
					val count = cursor.getLong(2)
					// The first row for a source creates its list, and later rows append to it in
					// cursor order.
					if (!droppedBySource.containsKey(logSource)) {
						droppedBySource[logSource] = ArrayList()
					}
					droppedBySource[logSource]!!.add(TimedInflater(count, reason))
				}
				val metrics = third as ListRowBinding
				// Each source becomes one NamedTags entry holding an unmodifiable view of its drop
				// list.
				for ((logSource, dropped) in droppedBySource) {
					(metrics.tagsList as ArrayList<NamedTags>).add(
						NamedTags(logSource, Collections.unmodifiableList(dropped))
					)
				}
				val now = store.clock.now()
				val db = store.db()
				// Reads the last metrics upload time in its own transaction, with the current
				// clock time as the other end of the window. endTransaction runs in finally, and
				// it commits only because setTransactionSuccessful ran first.
				db.beginTransaction()
				val startEnd = try {
					val window = SQLiteEventStore.readStartEnd(
						db.rawQuery(
							"SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
							arrayOf<String>()
						),
						ClockCursor(now)
					) as StartEndPair?
					db.setTransactionSuccessful()
					window
				} finally {
					db.endTransaction()
				}
				metrics.startEnd = startEnd
				// Storage use is computed the same way as in kind 12, but here it is paired with
				// StoreLimits.DEFAULT.maxBytes rather than the store's own limits.
				val pageCount: Long = store.db()
					.compileStatement("PRAGMA page_count")
					.simpleQueryForLong()
				val usedBytes: Long = store.db()
					.compileStatement("PRAGMA page_size")
					.simpleQueryForLong() * pageCount
				val maxBytes: Long = StoreLimits.DEFAULT.maxBytes
				metrics.durationHolder = DurationHolder(DurationPair(usedBytes, maxBytes))
				// The label comes from the store's provider, and the returned SectionModel is
				// built from the metrics fields filled in above.
				metrics.label = store.provider.get() as String?
				SectionModel(
					metrics.startEnd as StartEndPair?,
					Collections.unmodifiableList(metrics.tagsList as ArrayList<NamedTags>),
					metrics.durationHolder as DurationHolder?,
					metrics.label as String?
				)
			}
		}
	}

	override fun attachCompleter(completer: Completer<Any?>): Any? {
		return when (kind) {
			// Kind 0 registers a JobRunnable built from the context's Job as the future's
			// cancellation listener. It then launches the block through TaskRunner, which is given
			// the completer, and the launched Job is the value returned.
			0 -> {
				val context = first as CoroutineContext
				val job = context[Job]
				val cancelListener = JobRunnable(job, 5)
				completer.addCancellationListener(cancelListener, DirectExecutor.INSTANCE)
				val scope = CoroutineScope(context)
				val launchBlock = TaskRunner(third as Function2<*, *, *>, completer, null)
				scope.launch(
					start = second as CoroutineStart,
					block = launchBlock as suspend CoroutineScope.() -> Unit
				)
			}

			else -> {
				// In the other kind, the same AtomicBoolean is handed to the cancellation listener
				// and to the task run on the SerialExecutor. The value returned is second.
				val cancelled = AtomicBoolean(false)
				val cancelListener = CancellationMarker(cancelled, 0)
				completer.addCancellationListener(cancelListener, DirectExecutor.INSTANCE)
				(first as SerialExecutor).execute(
					FutureBlockTask(
						cancelled, completer,
						third as Function0<*>?,
						0
					)
				)
				second as String?
			}
		}
	}

	override fun execute(): Any? {
		// Stores one event and then schedules its context. The transaction task is built as
		// (store, record, context, 12) so that first, second and third match what the kind-12
		// branch casts.
		val scheduledStore = first as ScheduledStore
		val store = scheduledStore.store as SQLiteEventStore
		val transportContext = second as TransportContext
		val eventRecord = third as EventRecord
		if (Log.isLoggable("TRuntime.SQLiteEventStore", 3)) {
			StringBuilder("Storing event with priority=").append(transportContext.priority)
		}
		// The row id, or -1 when the cache is full, is cast but not used. Scheduling runs after
		// the transaction in either case.
		store.runInTransaction(EventStoreTask(store, eventRecord, transportContext, 12)) as Long
		scheduledStore.scheduler.schedule(transportContext, 1, false)
		return null
	}

	/**
	 * Forwards the stored values along with the failing form error.
	 */
	override fun onConsentFormLoadFailure(formError: FormError) {
		a.BBB(
			first as a?,
			second as a.a_2?,
			third as FormError?,
			formError
		)
	}

	override fun onConsentInfoUpdateSuccess() {
		when (this.kind) {
			// Kind 5 forwards to a.dBB86. Any other kind treats first as the finish callback,
			// second as a step run before the form, and third as the activity that shows it.
			5 -> a.dBB86(
				first as a?,
				second as Activity?,
				third as a.a_2?
			)

			else -> {
				val onFinished = first as () -> Unit
				// If consent was never requested, or no form is available, only the finish
				// callback runs.
				if (!ConsentManager.consentRequested) {
					onFinished()
				} else if (ConsentManager.consentInfo.isConsentFormAvailable) {
					(second as () -> Unit)()
					// Availability is checked again after second runs. When the form is shown, its
					// dismissal reaches onFinished through ConsentDismissListener.
					if (ConsentManager.consentInfo.isConsentFormAvailable) {
						AnalyticsLogger.sendAnalyticsEvent(900034.toString(), System.currentTimeMillis())
						UserMessagingPlatform.loadAndShowConsentFormIfRequired(
							third as Activity,
							ConsentDismissListener(onFinished)
						)
					}
				} else {
					onFinished()
				}
			}
		}
	}

	/**
	 * Reports the permission result using the stored activity, permissions and callback.
	 */
	override fun onRequestPermissionFinish() {
		XXPermissions.reportResult(
			first as Activity?,
			second as List<IPermission>?,
			third as OnPermissionCallback?
		)
	}

	override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
		(first as (Boolean) -> Unit)(deniedList.isEmpty())
		val activity = second as GriexiblActivity
		val permission = third as IPermission
		// When the user has chosen not to be asked again, a true flag is saved under
		// Constants.PERMISSION_KEY in the app's preferences.
		if (XXPermissions.isDoNotAskAgainPermission(activity, permission)) {
			// Remember that the user chose not to be asked again
			val application: Application = Constants.getApplication()
			PrefsHelper.putBoolean(application, Constants.PERMISSION_KEY, true)
		}
		StringCipher.decode(byteArrayOf(), PermissionKeys.KEY)
		XXPermissions.isDoNotAskAgainPermission(activity, permission)
	}

	override fun then(task: Task<Any?>): Any? {
		// Passes the completion source, the shared flag, the cancellation token and the finished
		// task to CrashlyticsTasks.raceStep, and returns whatever that call returns.
		val cancelled = second as AtomicBoolean?
		val cancellationTokenSource = third as CancellationTokenSource?
		return CrashlyticsTasks.raceStep(
			first as TaskCompletionSource<Any?>?,
			cancelled,
			cancellationTokenSource,
			task
		)
	}
}
