// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.CollectionReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class CollectionReference extends Query {

    /** Continuation of add(): once the write is done, gives the new document's reference. */
    public static Object BdB6(DocumentReference reference, Task task) {
        task.getResult();
        return reference;
    }
}
