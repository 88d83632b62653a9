/*
 * Calls AnalyticsLogger.flushPending each time the observed lifecycle owner enters the started
 * state.
 */
package analytics2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleFlushObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        AnalyticsLogger.flushPending()
    }
}
