/*
 * Loading this class sets DEFAULT_KIND to 0 and registers an IndexedCallback with LazyFactory.
 */
package app.country.picker;

import callbacks.IndexedCallback;

import java.util.ArrayList;

import lazyinit.LazyFactory;

public abstract class DestinationsInit {
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
        new ArrayList<>();
        LazyFactory.register(new IndexedCallback(21));
    }
}
