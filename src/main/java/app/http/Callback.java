/*
 * Receives an enqueued Call's outcome: either an IOException or a Response.
 */
package app.http;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException ioException);

    void onResponse(Call call, Response response);
}
