/*
 * Route marker with one shared INSTANCE; it extends LookupResult, not Destination.
 */
package app.country.picker;

public final class RouteDestination extends LookupResult {
    public static final RouteDestination INSTANCE = new RouteDestination();
}
