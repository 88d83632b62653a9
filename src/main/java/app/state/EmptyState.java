/*
 * Concrete SavedState with no added fields; SavedState.EMPTY is its shared instance.
 */
package app.state;

public final class EmptyState extends SavedState {
}
