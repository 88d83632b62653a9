package app.http;

import java.net.Socket;

/**
 * An open connection to a server: the socket its streams read from and write to.
 */
public class Connection {
    public final Socket socket;

    public Connection(Socket socket) {
        this.socket = socket;
    }
}
