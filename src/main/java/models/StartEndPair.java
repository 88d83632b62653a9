/*
 * Immutable pair of long start and end values, stored without validation or ordering checks.
 */
package models;

public final class StartEndPair {
    public final long start;
    public final long end;

    public StartEndPair(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
