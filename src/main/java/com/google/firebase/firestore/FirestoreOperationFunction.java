/*
 * Maps its single argument to a result through one of five operations picked by a kind code, and
 * stores no other object. Kinds 0 to 2 expect a FirestoreClient, kind 3 expects
 * FirebaseFirestoreSettings, and any other kind expects an Executor.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ComponentProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

import java.util.concurrent.Executor;

public final class FirestoreOperationFunction implements Function {
    public final int kind;

    public FirestoreOperationFunction(int i) {
        this.kind = i;
    }

    @Override // com.google.firebase.firestore.util.Function
    public final Object apply(Object obj) {
        // The argument's expected type changes with the kind, so callers must pass the matching
        // object or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((FirestoreClient) obj).waitForPendingWrites();
            case 1:
                return ((FirestoreClient) obj).enableNetwork();
            case 2:
                return ((FirestoreClient) obj).disableNetwork();
            case 3:
                return ComponentProvider.defaultFactory((FirebaseFirestoreSettings) obj);
            default:
                return FirebaseFirestore.B8dBB((Executor) obj);
        }
    }
}
