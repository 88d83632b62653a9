/*
 * Single-method interface for objects that supply a Protocol.
 */
package app.http;

public interface ProtocolProvider {
    Protocol protocol();
}
