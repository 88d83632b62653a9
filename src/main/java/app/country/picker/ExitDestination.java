/*
 * Exit destination marker, exposed as a single shared INSTANCE.
 */
package app.country.picker;

public final class ExitDestination extends Destination {
    public static final ExitDestination INSTANCE = new ExitDestination();
}
