/*
 * One HTTP request, run by execute or by enqueue with a Callback, and cancellable.
 */
package app.http;

import okio.Timeout;
import java.io.IOException;

public interface Call extends Cloneable {
    void cancel();

    void enqueue(Callback callback);

    Response execute() throws IOException;

    boolean isCanceled();

    Request request();

    Timeout timeout();
}
