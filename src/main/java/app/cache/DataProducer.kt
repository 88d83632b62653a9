/*
 * Wraps a function, so producing a value for an ArrayAdapter just calls that function.
 */
package app.cache

import handlers.ArrayAdapter
import handlers.EventKeys

class DataProducer<T>(
    val produceNewData: (ArrayAdapter) -> T
) : EventKeys<T> {
    override fun produce(source: ArrayAdapter): T {
        return produceNewData(source)
    }
}
