/*
 * Immutable wrapper holding one DurationPair, with no behaviour of its own.
 */
package models;

public final class DurationHolder {
    public final DurationPair duration;

    public DurationHolder(DurationPair durationPair) {
        this.duration = durationPair;
    }
}
