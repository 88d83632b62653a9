/*
 * Holds one RequatteActivity reference, set at construction and never reassigned.
 */
package app.country.picker;

import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity;

public final class ActivityHolder {
    public final RequatteActivity activity;

    public ActivityHolder(final RequatteActivity activity) {
        this.activity = activity;
    }
}
