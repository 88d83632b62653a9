/*
 * Wraps another request body so its bytes are gzip-compressed as they are written. The length is
 * reported as -1 because the compressed size is not known in advance.
 */
package app.flow

import app.http.RequestBody
import stream.DataSink
import stream.GzipDataSink
import stream.SinkBuffers

class GzipRequestBody(val delegate: RequestBody?) : RequestBody() {
    override fun contentType() = delegate?.contentType()
    override fun contentLength() = -1L
    override fun writeTo(sink: DataSink) {
        val bufferedSink = SinkBuffers.buffer(GzipDataSink(sink))
        delegate?.writeTo(bufferedSink)
        bufferedSink.close()
    }
}
