/*
 * Holds two raw ArrayLists, primary and secondary, empty and mutable, created per instance.
 */
package app.http;

import java.util.ArrayList;

public final class RouteLists {
    public final ArrayList primary = new ArrayList();
    public final ArrayList secondary = new ArrayList();
}
