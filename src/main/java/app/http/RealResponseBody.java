package app.http;

import B866d.d66Bd_2;

/**
 * Returns exactly what it was given; the length is not checked against the source.
 */
public final class RealResponseBody extends ResponseBody {
    public final long length;
    public final d66Bd_2 bodySource;
    public final MediaTypes mediaType;

    public RealResponseBody(d66Bd_2 bufferedSource, MediaTypes mediaTypes, long contentLength) {
        this.mediaType = mediaTypes;
        this.length = contentLength;
        this.bodySource = bufferedSource;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final MediaTypes contentType() {
        return this.mediaType;
    }

    @Override
    public final d66Bd_2 source() {
        return this.bodySource;
    }
}
