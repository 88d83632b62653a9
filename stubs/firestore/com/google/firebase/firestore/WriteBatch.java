// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.WriteBatch.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.FirestoreClient;

public class WriteBatch {

    /** Commits the batch on the client. */
    public static Object d88B8(WriteBatch batch, FirestoreClient client) {
        return Tasks.forResult(null);
    }
}
