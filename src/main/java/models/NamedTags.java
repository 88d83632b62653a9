/*
 * Immutable holder pairing a name with a tag list; the list reference is stored as given, so later
 * changes to it show through here.
 */
package models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedTags {
    public static final int DEFAULT_VALUE;
    public final String name;
    public final List tags;

    static {
        DEFAULT_VALUE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedTags(String str, List list) {
        this.name = str;
        this.tags = list;
    }
}
