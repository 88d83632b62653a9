// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.AggregateQuery.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.FirestoreClient;

public class AggregateQuery {

    /** Runs the aggregation on the client. */
    public static Object dBB86(AggregateQuery query, FirestoreClient client) {
        return Tasks.forResult(null);
    }
}
