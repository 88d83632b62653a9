package app.util3

import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset

/**
 * Reads [stream] as text in [charset] through a [buffer] over an array from the shared pool
 * (ByteArrayPools.shared); the owner hands the array back to the pool when done
 * (app.bridge.MultiTypeAdapter.processBuffer).
 */
class StreamBufferReader(@JvmField val stream: InputStream, @JvmField val charset: Charset) {
    @JvmField
    val buffer: ByteBuffer = ByteBuffer.wrap(ByteArrayPools.shared.take()).apply { flip() }
}
