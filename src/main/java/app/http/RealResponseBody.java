/*
 * ResponseBody whose media type, length and source are fixed at construction and returned
 * unchanged by the three accessors, so reading the body consumes the given BufferedSource
 * directly.
 */
package app.http;

import okio.BufferedSource;

public final class RealResponseBody extends ResponseBody {
    public final long length;
    public final BufferedSource bodySource;
    public final MediaType mediaType;

    public RealResponseBody(BufferedSource bufferedSource, MediaType mediaType, long contentLength) {
        this.mediaType = mediaType;
        this.length = contentLength;
        this.bodySource = bufferedSource;
    }

    @Override
    public final long contentLength() {
        // Returned as passed in; it is not computed from the source.
        return this.length;
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final BufferedSource source() {
        return this.bodySource;
    }
}
