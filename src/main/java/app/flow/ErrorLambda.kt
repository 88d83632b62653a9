package app.flow

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/**
 * The error steps (`catch`) of the app's flows, merged by the app's build into one class: [arity] is the
 * lambda's, [completion] the continuation it was made with (none), [kind] picks the step.
 * - 0: SendEventLauncher's upload failed: the error is logged and the flow ends with no answer.
 */
class ErrorLambda(@JvmField val arity: Int, @JvmField val completion: Any?, @JvmField val kind: Int) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Log.w(TAG, "event upload failed", error)
    }

    private companion object {
        const val TAG = "ErrorLambda"
    }
}
