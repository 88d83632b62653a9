package coroutine

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * What a caller that launched a flow in [scope] does with its answer; [kind] picks it.
 * - 1: SendEventLauncher's telemetry answer: it is logged.
 */
class RetryLoadDefaultCoroutine(@JvmField val scope: CoroutineScope, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        Log.d(TAG, "event upload answered: $value")
    }

    private companion object {
        const val TAG = "EventUpload"
    }
}
