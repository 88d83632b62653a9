/*
 * Wraps a sink so that small writes collect in one 8192-byte array and reach the wrapped sink in
 * their original order. Writes of a full block or more pass straight through. Flush and close
 * empty the array first.
 */
package stream

/** Buffers writes to a [DataSink]: small writes go out in blocks of [SIZE] bytes. */
object SinkBuffers {
    const val SIZE = 8192

    @JvmStatic
    fun buffer(sink: DataSink): DataSink = BufferedDataSink(sink)

    private class BufferedDataSink(private val sink: DataSink) : DataSink {
        private val buffer = ByteArray(SIZE)
        private var size = 0
        private var closed = false

        override fun write(bytes: ByteArray, offset: Int, count: Int) {
            check(!closed) { "closed" }
            // Any held bytes go out before a large write, so order holds. For example, with 100
            // bytes held and a count of 9000, the 100 bytes are sent, then the 9000 go direct.
            if (count >= SIZE) {
                emit()
                sink.write(bytes, offset, count)
                return
            }
            if (size + count > SIZE) emit()
            System.arraycopy(bytes, offset, buffer, size, count)
            size += count
        }

        private fun emit() {
            if (size > 0) sink.write(buffer, 0, size)
            size = 0
        }

        override fun flush() {
            emit()
            sink.flush()
        }

        override fun close() {
            if (closed) return
            // The flag is set before emit, so the sink is still closed if emit throws, and any
            // later close returns at once.
            closed = true
            try {
                emit()
            } finally {
                sink.close()
            }
        }
    }
}
