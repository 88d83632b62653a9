/*
 * Forwards reads to a wrapped okio Source, and on close also closes the owning Connection's
 * socket.
 */
package app.http;

import okio.ForwardingSource;
import okio.Source;
import java.io.IOException;

public final class ClosingSource extends ForwardingSource {
    public final Connection owner;

    public ClosingSource(Source source, Connection connection) {
        super(source);
        this.owner = connection;
    }

    @Override
    public final void close() throws IOException {
        // The socket is closed first, so it is already shut even if closing the delegate then
        // throws.
        this.owner.socket.close();
        super.close();
    }
}
