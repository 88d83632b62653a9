package eventstore

import com.google.android.datatransport.runtime.TransportContext
import transport.EventRecord

/** An event read back from the store: its row id, its transport context and the event. */
class StoredEvent(@JvmField val id: Long, @JvmField val context: TransportContext?, @JvmField val event: EventRecord)
