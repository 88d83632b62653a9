// Stand-in for com.google.firebase.firestore.local.LocalStore of Firebase Firestore (not served): only the build's
// renamed body of its "save named query" step is called here; with no local cache behind it, it does nothing.
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.bundle.NamedQuery;

public class LocalStore {

    /** Saves a bundle's named query with its target and documents; with no local cache it does nothing. */
    public static void B8dBB(LocalStore store, NamedQuery query, TargetData targetData, int targetId,
            ImmutableSortedSet documentKeys) {
    }
}
