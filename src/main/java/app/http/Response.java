package app.http;

/**
 * The answer to a request: the status code, its message and the body.
 */
public final class Response {
    public final Request request;
    public final int code;
    public final String message;
    public final ResponseBody body;

    public Response(Request request, int code, String message, ResponseBody body) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.body = body;
    }
}
