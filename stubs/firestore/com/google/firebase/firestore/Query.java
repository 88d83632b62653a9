// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.Query.
// The static members are the app build's names for the bodies of its lambdas.
package com.google.firebase.firestore;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.core.ViewSnapshot;

public class Query {

    /** Reads the query's documents from the local cache. */
    public static Object dBB86(Query query, FirestoreClient client) {
        return Tasks.forResult(null);
    }

    /** Starts listening; the registration removes nothing more. */
    public static Object d88B8(Query query, EventManager.ListenOptions options, AsyncEventListener listener,
            Activity activity, FirestoreClient client) {
        return (ListenerRegistration) () -> { };
    }

    /** Stops listening. */
    public static void BdB8(AsyncEventListener listener, FirestoreClient client, QueryListener queryListener) {
    }

    /** Continuation of a cache read: gives a snapshot. */
    public static Object BBB(Query query, Task task) {
        task.getResult();
        return new QuerySnapshot();
    }

    /** Completes a get(): the error, or the snapshot. */
    public static void d88B6(TaskCompletionSource completion, TaskCompletionSource registration, Source source,
            QuerySnapshot snapshot, FirebaseFirestoreException error) {
        if (error != null) {
            completion.setException(error);
        } else {
            completion.setResult(snapshot);
        }
    }

    /** Passes a view snapshot on to the listener as a query snapshot. */
    public static void dBB88(Query query, EventListener listener, ViewSnapshot snapshot, FirebaseFirestoreException error) {
        listener.onEvent(error != null ? null : new QuerySnapshot(), error);
    }
}
