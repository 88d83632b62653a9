package coroutine

import kotlinx.coroutines.flow.FlowCollector

/** Collects a flow by handing each value to [target] (SendEventLauncher passes kind 1). */
class CollectorAdapter(@JvmField val target: (Any?) -> Any?, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target(value)
    }
}
