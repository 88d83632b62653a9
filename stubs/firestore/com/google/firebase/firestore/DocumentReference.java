// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.DocumentReference.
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
import java.util.List;

public class DocumentReference {

    /** Reads the document from the local cache. */
    public static Object dBB8B(DocumentReference reference, FirestoreClient client) {
        return Tasks.forResult(null);
    }

    /** Writes the mutations (set). */
    public static Object dBB88(List mutations, FirestoreClient client) {
        return Tasks.forResult(null);
    }

    /** Writes the mutations (update). */
    public static Object BdB8(List mutations, FirestoreClient client) {
        return Tasks.forResult(null);
    }

    /** Writes the mutations (delete). */
    public static Object BdB6(List mutations, FirestoreClient client) {
        return Tasks.forResult(null);
    }

    /** Starts listening; the registration removes nothing more. */
    public static Object BBB(com.google.firebase.firestore.core.Query query, EventManager.ListenOptions options,
            AsyncEventListener listener, Activity activity, FirestoreClient client) {
        return (ListenerRegistration) () -> { };
    }

    /** Stops listening. */
    public static void d88B8(AsyncEventListener listener, FirestoreClient client, QueryListener queryListener) {
    }

    /** Continuation of a cache read: gives the document's snapshot. */
    public static Object dBB86(DocumentReference reference, Task task) {
        task.getResult();
        return new DocumentSnapshot();
    }

    /** Completes a get(): the error, or the snapshot. */
    public static void B8dBB(TaskCompletionSource completion, TaskCompletionSource registration, Source source,
            DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        if (error != null) {
            completion.setException(error);
        } else {
            completion.setResult(snapshot);
        }
    }

    /** Passes a view snapshot on to the listener as a document snapshot. */
    public static void d88B6(DocumentReference reference, EventListener listener, ViewSnapshot snapshot,
            FirebaseFirestoreException error) {
        listener.onEvent(error != null ? null : new DocumentSnapshot(), error);
    }
}
