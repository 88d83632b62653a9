package handlers

/**
 * Produces a value of [T] from a [ArrayAdapter] failure: the replacement-data handler
 * ([app.cache.DataProducer]) implements it.
 */
interface EventKeys<T> {
    fun produce(source: ArrayAdapter): T
}
