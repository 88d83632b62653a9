/*
 * Final class with no declared members; only its default constructor exists.
 */
package app.notification;

public final class NotificationCompatStub {}
