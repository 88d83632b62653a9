package app.util3

/**
 * A pool of 8 KiB byte arrays for stream readers (app.util3.StreamBufferReader): [take] hands out a
 * pooled array or a new one, [release] keeps a returned array while the pool holds less than
 * [MAX_BYTES] in all. The shared pool is ByteArrayPools.shared.
 */
open class ByteArrayPool {
    private val arrays = ArrayDeque<ByteArray>()
    private var pooledBytes = 0

    fun take(): ByteArray = synchronized(this) {
        arrays.removeLastOrNull()?.also { pooledBytes -= it.size }
    } ?: ByteArray(SIZE)

    fun release(array: ByteArray) {
        synchronized(this) {
            if (pooledBytes + array.size < MAX_BYTES) {
                pooledBytes += array.size
                arrays.addLast(array)
            }
        }
    }

    companion object {
        const val SIZE = 8192
        const val MAX_BYTES = 2 * 1024 * 1024
    }
}
