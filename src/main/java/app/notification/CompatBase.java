/*
 * Empty abstract class with no members; it can be extended but not instantiated.
 */
package app.notification;

public abstract class CompatBase {}
