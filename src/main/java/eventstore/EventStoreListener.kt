package eventstore

/** A step the event store runs on a value (a database, a cursor) and whose result it returns. */
fun interface EventStoreListener<in I, out O> {
    fun apply(input: I & Any): O
}
