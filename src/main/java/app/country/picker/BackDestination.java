/*
 * Back destination marker, exposed as a single shared INSTANCE.
 */
package app.country.picker;

public final class BackDestination extends Destination {
    public static final BackDestination INSTANCE = new BackDestination();
}
