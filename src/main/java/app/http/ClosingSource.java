package app.http;

import B866d.Bd6dd_2;
import B866d.d6B8_2;
import java.io.IOException;

public final class ClosingSource extends d6B8_2 {
    public final Connection owner;

    public ClosingSource(Bd6dd_2 source, Connection connection) {
        super(source);
        this.owner = connection;
    }

    @Override
    public final void close() throws IOException {
        // The owner's socket closes first; if that throws, the wrapped source stays open.
        this.owner.socket.close();
        super.close();
    }
}
