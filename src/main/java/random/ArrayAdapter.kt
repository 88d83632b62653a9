package random

/**
 * A per-thread value; kind 0 gives each thread its own java.util.Random.
 */
class ArrayAdapter<T>(private val kind: Int) : ThreadLocal<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun initialValue(): T = when (kind) {
        0 -> java.util.Random() as T
        else -> throw IllegalArgumentException("unknown kind $kind")
    }
}
