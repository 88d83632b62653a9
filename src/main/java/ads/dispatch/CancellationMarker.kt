package ads.dispatch

import java.util.concurrent.atomic.AtomicBoolean

/** Marks [cancelled] when the future it listens to is cancelled (EventStoreTask, [kind] 0). */
class CancellationMarker(@JvmField val cancelled: AtomicBoolean, @JvmField val kind: Int) : Runnable {
    override fun run() {
        cancelled.set(true)
    }
}
