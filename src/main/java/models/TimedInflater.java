/*
 * Immutable pairing of a long timestamp with a TimedPayload, stored as given in a field named
 * inflater.
 */
package models;

public final class TimedInflater {
    public final long timestamp;
    public final TimedPayload inflater;

    public TimedInflater(long timestamp, TimedPayload payload) {
        this.timestamp = timestamp;
        this.inflater = payload;
    }
}
