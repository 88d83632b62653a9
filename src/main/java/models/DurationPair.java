/*
 * Immutable pair of long start and end values; no ordering between them is enforced.
 */
package models;

public final class DurationPair {
    public final long start;
    public final long end;

    public DurationPair(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
