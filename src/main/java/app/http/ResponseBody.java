package app.http;

import okio.BufferedSource;

/**
 * The body of a response: its length (-1 when unknown), its type and the source it is read from.
 */
public abstract class ResponseBody {
    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract BufferedSource source();
}
