/*
 * Settings destination marker, exposed as a single shared INSTANCE.
 */
package app.country.picker;

public final class SettingsDestination extends Destination {
    public static final SettingsDestination INSTANCE = new SettingsDestination();
}
