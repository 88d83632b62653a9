package app.sync

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/** The name callers use for transport-runtime's guarded section, with its result read as Any?. */
typealias CriticalSection = SynchronizationGuard.CriticalSection<Any?>
