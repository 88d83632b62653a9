// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.PersistentCacheIndexManager.
// Index auto-creation has no effect without Firestore's local store.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.FirestoreClient;

public class PersistentCacheIndexManager {

    /** Turns index auto-creation on. */
    public static void dBB86(FirestoreClient client) {
    }

    /** Turns index auto-creation off. */
    public static void d88B8(FirestoreClient client) {
    }
}
