/*
 * Keeps outgoing telemetry events in a SQLite database, together with their payload chunks,
 * metadata, transport contexts, per-source drop counts and a last-metrics-upload time. Callers
 * pass steps to runInTransaction, which runs them on the one writable database. recordDropped uses
 * that path to add to a drop count. findContextId and readStartEnd are static helpers that take a
 * database or cursor and close what they open. onCreate builds every table and seeds the upload
 * time from clock. Any version change drops all tables and rebuilds them.
 */
package eventstore

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import java.util.function.Supplier
import models.DropReason

/**
 * The app's store of outgoing telemetry events, a SQLite database (EventStoreTask runs its reads and
 * writes): events with their payload chunks and metadata, the transport contexts they go out
 * through, the count of events dropped per log source and reason, and when metrics were last
 * uploaded. [limits] caps its size, [clock] gives the time, [provider] the app's name for metrics.
 */
class SQLiteEventStore @JvmOverloads constructor(
    context: Context,
    @JvmField val limits: StoreLimits = StoreLimits.DEFAULT,
    @JvmField val clock: Clock = Clock { System.currentTimeMillis() },
    @JvmField val provider: Supplier<String> = Supplier { context.packageName }
) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    /** The store's time source, in milliseconds. */
    fun interface Clock {
        fun now(): Long
    }

    // Opening the writable database creates the file on first use, and that is when onCreate or
    // onUpgrade runs.
    fun db(): SQLiteDatabase = writableDatabase

    /** Runs [step] on the database in one transaction and returns its result. */
    fun <T> runInTransaction(step: EventStoreListener<SQLiteDatabase, T>): T {
        val database = db()
        database.beginTransaction()
        // If step throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls everything back and the exception reaches the caller.
        try {
            val result = step.apply(database)
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    /** Adds [count] to the events dropped for [logSource] with [reason]. */
    fun recordDropped(count: Long, reason: DropReason, logSource: String) {
        // The existence check and the write run in one transaction, so (log_source, reason), the
        // table's primary key, keeps one row. For example, adding 3 for a new pair inserts 3, and
        // a later call adding 2 updates that row to 5.
        runInTransaction { database ->
            val args = arrayOf(logSource, reason.code.toString())
            val cursor = database.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args
            )
            // The cursor is closed even when reading its count throws.
            val exists = try { cursor.count > 0 } finally { cursor.close() }
            if (exists) {
                database.execSQL(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?" +
                        " WHERE log_source = ? AND reason = ?",
                    arrayOf<Any>(count, logSource, reason.code)
                )
            } else {
                val values = ContentValues()
                values.put("log_source", logSource)
                values.put("reason", reason.code)
                values.put("events_dropped_count", count)
                database.insert("log_event_dropped", null, values)
            }
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL," +
                " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL," +
                " payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT," +
                " inline BOOLEAN NOT NULL DEFAULT 1, product_id INTEGER, pseudonymous_id TEXT," +
                " experiment_ids_clear_blob BLOB, experiment_ids_encrypted_blob BLOB)"
        )
        db.execSQL(
            "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL," +
                " name TEXT NOT NULL, value TEXT NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL," +
                " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)"
        )
        db.execSQL(
            "CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL," +
                " bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))"
        )
        db.execSQL(
            "CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL," +
                " events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))"
        )
        // The table holds one row, seeded with the creation time, so the first metrics window
        // starts when the database was made. ClockCursor reads that row's first column as the
        // window start.
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)")
        val state = ContentValues()
        state.put("last_metrics_upload_ms", clock.now())
        db.insert("global_log_event_state", null, state)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Every stored event and count is lost on any version change, because the tables are
        // dropped rather than migrated.
        for (table in TABLES) db.execSQL("DROP TABLE IF EXISTS $table")
        onCreate(db)
    }

    companion object {
        const val DB_NAME = "app_event_store.db"
        const val DB_VERSION = 1
        private val TABLES = listOf(
            "events", "event_metadata", "transport_contexts", "event_payloads",
            "log_event_dropped", "global_log_event_state"
        )

        /** The payload encoding of rows that name none. */
        @JvmField
        val DEFAULT_ENCODING: Encoding = Encoding.of("proto")

        /** The row id of [context] in transport_contexts, or null when it has none yet. */
        @JvmStatic
        fun findContextId(db: SQLiteDatabase, context: TransportContext): Long? {
            // Every row must match backend name, priority and extras. Extras are compared as
            // Base64 text, the form the column holds.
            val selection = StringBuilder("backend_name = ? and priority = ?")
            val args = arrayListOf(context.backendName, PriorityMapping.toInt(context.priority).toString())
            val extras = context.extras
            if (extras != null) {
                selection.append(" and extras = ?")
                args.add(Base64.encodeToString(extras, 0))
            } else {
                // SQL "= ?" never matches NULL, so a context without extras needs "is null" to
                // find its row.
                selection.append(" and extras is null")
            }
            val cursor = db.query(
                "transport_contexts", arrayOf("_id"), selection.toString(), args.toTypedArray(), null, null, null
            )
            return try {
                // Only the first matching row's id is returned. Null means the context has not
                // been stored yet.
                if (cursor.moveToNext()) cursor.getLong(0) else null
            } finally {
                cursor.close()
            }
        }

        /** Reads [cursor] with [read] and closes it. */
        @JvmStatic
        fun <T> readStartEnd(cursor: Cursor, read: EventStoreListener<Cursor, T>): T =
            try {
                // The finally block closes the cursor whether or not read throws, so callers never
                // close it themselves.
                read.apply(cursor)
            } finally {
                cursor.close()
            }
    }
}
