package app.http

import stream.DataSink

/** A telemetry upload: a JSON text sent as the request's body. */
class UploadRequest(@JvmField val json: String) : RequestBody() {
    private val bytes = json.toByteArray(Charsets.UTF_8)

    override fun contentType(): MediaType = MediaType("application/json; charset=utf-8")

    override fun contentLength(): Long = bytes.size.toLong()

    override fun writeTo(sink: DataSink) = sink.write(bytes)
}
