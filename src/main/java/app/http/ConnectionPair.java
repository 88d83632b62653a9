/*
 * Immutable pairing of a RouteAddress with a RequestBody, exposed as first and second.
 */
package app.http;

public final class ConnectionPair {
    public final RouteAddress first;
    public final RequestBody second;

    public ConnectionPair(RouteAddress routeAddress, RequestBody requestBody) {
        this.first = routeAddress;
        this.second = requestBody;
    }
}
