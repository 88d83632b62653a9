/*
 * Empty abstract base that the back, exit and settings markers extend.
 */
package app.country.picker;

public abstract class Destination {
}
