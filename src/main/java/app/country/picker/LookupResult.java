/*
 * An abstract base that declares no members, for lookup results.
 */
package app.country.picker;

public abstract class LookupResult {
}
