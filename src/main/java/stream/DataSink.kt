/*
 * Defines the byte sink that request bodies write into. Implementers supply the ranged write,
 * flush and close, and the whole-array and text writes reduce to that ranged write.
 */
package stream

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

/** Where a request body writes its bytes. */
interface DataSink : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(bytes: ByteArray, offset: Int, count: Int)

    @Throws(IOException::class)
    fun write(bytes: ByteArray) = write(bytes, 0, bytes.size)

    /**
     * The text is encoded as UTF-8 first, so "é" is written as two bytes.
     */
    @Throws(IOException::class)
    fun writeUtf8(text: String) = write(text.toByteArray(Charsets.UTF_8))
}

/** A [DataSink] over an [java.io.OutputStream]. */
class StreamDataSink(private val out: java.io.OutputStream) : DataSink {
    /**
     * Each call is handed straight to the wrapped OutputStream, with no buffering of its own.
     */
    override fun write(bytes: ByteArray, offset: Int, count: Int) = out.write(bytes, offset, count)
    override fun flush() = out.flush()
    override fun close() = out.close()
}
