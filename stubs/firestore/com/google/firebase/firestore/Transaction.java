// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.Transaction.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class Transaction {

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    /** Continuation of a read: gives the document's snapshot. */
    public static Object d88B8(Transaction transaction, Task task) {
        task.getResult();
        return new DocumentSnapshot();
    }
}
