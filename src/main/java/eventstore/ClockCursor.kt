package eventstore

import android.database.Cursor
import models.StartEndPair

/**
 * Reads the metrics window from the store's global state row: from the last metrics upload to [now].
 */
class ClockCursor(@JvmField val now: Long) : EventStoreListener<Cursor, StartEndPair> {
    override fun apply(input: Cursor): StartEndPair {
        input.moveToNext()
        return StartEndPair(input.getLong(0), now)
    }
}
