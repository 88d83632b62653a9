/*
 * Empty abstract base with no members, giving subclasses a common type.
 */
package app.http;

public abstract class BodyBase {
}
