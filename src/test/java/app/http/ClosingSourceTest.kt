/*
 * Checks that a response body read through ClosingSource yields its bytes and that closing its
 * source closes the socket held by the Connection.
 */
package app.http

import okio.Buffer
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.Socket

class ClosingSourceTest {

    @Test
    fun readsThroughAndClosingClosesTheOwnersSocket() {
        val socket = Socket()
        // An unconnected Socket is enough here; closing it only marks it closed.
        val source = ClosingSource(Buffer().writeUtf8("body"), Connection(socket))
        val body = RealResponseBody(source.buffer(), MediaType("text/plain"), 4L)
        assertEquals("body", body.source().readUtf8())
        assertEquals(4L, body.contentLength())
        body.source().close()
        assertTrue(socket.isClosed)
    }
}
