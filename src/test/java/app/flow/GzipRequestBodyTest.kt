/*
 * Checks that GzipRequestBody compresses its delegate's output into a valid gzip stream, reports
 * its length as unknown, and still writes a complete empty gzip stream when it has no delegate.
 */
package app.flow

import app.http.RequestBody
import app.http.MediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stream.DataSink
import stream.StreamDataSink
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class GzipRequestBodyTest {

    /**
     * Minimal body writing fixed text as UTF-8; its length is the char count, which matches the
     * byte count for ASCII text like the one used here.
     */
    private class TextBody(val text: String) : RequestBody() {
        override fun contentType(): MediaType? = null
        override fun contentLength() = text.length.toLong()
        override fun writeTo(sink: DataSink) = sink.writeUtf8(text)
    }

    @Test
    fun theBodyIsGzippedAndItsLengthUnknown() {
        val text = "{\"event\":\"start\"}".repeat(1000)
        val body = GzipRequestBody(TextBody(text))
        // -1 marks the length as unknown, since the compressed size is only known once written.
        assertEquals(-1L, body.contentLength())
        val out = ByteArrayOutputStream()
        body.writeTo(StreamDataSink(out))
        // The text repeats the same 17 characters 1000 times, so the gzip output must come out
        // shorter than the input.
        assert(out.size() < text.length)
        val unzipped = GZIPInputStream(out.toByteArray().inputStream()).readBytes().toString(Charsets.UTF_8)
        assertEquals(text, unzipped)
    }

    @Test
    fun noDelegateWritesAnEmptyGzipStream() {
        val out = ByteArrayOutputStream()
        GzipRequestBody(null).writeTo(StreamDataSink(out))
        // Even with a null delegate the output is a full gzip stream that reads back as zero
        // bytes.
        assertEquals(0, GZIPInputStream(out.toByteArray().inputStream()).readBytes().size)
    }
}
