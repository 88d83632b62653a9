package app.http;

/**
 * The address a connection is routed to; callers only hold it (ConnectionPair).
 */
public final class RouteAddress {
}
