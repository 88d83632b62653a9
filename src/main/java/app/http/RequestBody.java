package app.http;

import java.io.IOException;
import stream.DataSink;

/**
 * The body of a request: its type and its length (-1 when unknown).
 */
public abstract class RequestBody {
    public abstract MediaType contentType();

    public long contentLength() {
        return -1L;
    }

    public abstract void writeTo(DataSink sink) throws IOException;
}
