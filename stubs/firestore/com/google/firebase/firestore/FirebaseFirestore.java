// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.FirebaseFirestore.
// The static members are the app build's names for the bodies of its lambdas; with no backend,
// every operation completes at once.
package com.google.firebase.firestore;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public class FirebaseFirestore {

    /** Reads a named query. */
    public static Object d66Bd(String name, FirestoreClient client) {
        return Tasks.forResult(null);
    }

    /** Configures field indexes. */
    public static Object B8dB8(ArrayList indexes, FirestoreClient client) {
        return Tasks.forResult(null);
    }

    /** Clears persistence, then completes the source. */
    public static void d88B8(FirebaseFirestore firestore, TaskCompletionSource source) {
        source.setResult(null);
    }

    /** Runs a task on the executor. */
    public static Object B8dBB(Executor executor) {
        return Tasks.forResult(null);
    }

    /** Makes the client that works on the queue. */
    public static Object d88B6(FirebaseFirestore firestore, AsyncQueue queue) {
        return new FirestoreClient();
    }

    /** Clears persistence on the executor. */
    public static Object BBBd8(FirebaseFirestore firestore, Executor executor) {
        return Tasks.forResult(null);
    }

    /** Snapshots-in-sync listener: runs the runnable. */
    public static void dBB8B(Runnable runnable, Void value, FirebaseFirestoreException error) {
        runnable.run();
    }

    /** Continuation: passes the task's result on. */
    public static Object dBB86(FirebaseFirestore firestore, Task task) {
        return task.getResult();
    }

    /** Runs the transaction function on the executor. */
    public static Object BdB8(FirebaseFirestore firestore, Executor executor, Transaction.Function function,
            com.google.firebase.firestore.core.Transaction transaction) {
        return Tasks.call(executor, () -> function.apply(new Transaction()));
    }

    /** Runs the transaction function on the transaction; a failure of the function is thrown on. */
    public static Object BBBd6(FirebaseFirestore firestore, Transaction.Function function,
            com.google.firebase.firestore.core.Transaction transaction) {
        try {
            return function.apply(new Transaction());
        } catch (FirebaseFirestoreException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs a transaction on the client. */
    public static Object dBB88(TransactionOptions options, TransactionFunction function, FirestoreClient client) {
        return Tasks.forResult(null);
    }

    /** Adds a snapshots-in-sync listener; removing it does nothing more. */
    public static Object BdB6(AsyncEventListener listener, Activity activity, FirestoreClient client) {
        return (ListenerRegistration) () -> { };
    }
}
