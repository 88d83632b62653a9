/*
 * Immutable record grouping a StartEndPair range, a raw item list, a DurationHolder and a duration
 * string. The constructor stores each reference unchanged without checks, so null arguments are
 * accepted.
 */
package models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SectionModel {
    public static final int DEFAULT_VALUE;
    public final StartEndPair range;
    public final List items;
    public final DurationHolder wrapper;
    public final String duration;

    static {
        DEFAULT_VALUE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public SectionModel(StartEndPair startEndPair, List list, DurationHolder durationHolder, String str) {
        this.range = startEndPair;
        this.items = list;
        this.wrapper = durationHolder;
        this.duration = str;
    }
}
