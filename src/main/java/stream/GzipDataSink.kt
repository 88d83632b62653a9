package stream

import java.io.OutputStream
import java.util.zip.GZIPOutputStream

/** Compresses what is written to it with gzip and passes the compressed bytes on to [sink]. */
class GzipDataSink(private val sink: DataSink) : DataSink {
    private val gzip = GZIPOutputStream(object : OutputStream() {
        override fun write(b: Int) = sink.write(byteArrayOf(b.toByte()), 0, 1)
        override fun write(b: ByteArray, off: Int, len: Int) = sink.write(b, off, len)
        override fun flush() = sink.flush()
        override fun close() = sink.close()
    }, true)

    override fun write(bytes: ByteArray, offset: Int, count: Int) = gzip.write(bytes, offset, count)

    override fun flush() = gzip.flush()

    /** Writes the gzip trailer, then closes [sink]. */
    override fun close() = gzip.close()
}
