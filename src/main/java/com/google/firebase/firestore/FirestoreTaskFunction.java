/*
 * Binds a FirebaseFirestore instance to one of two static FirebaseFirestore helpers chosen by
 * kind, and passes the argument given to apply as the helper's second parameter.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Function;

import java.util.concurrent.Executor;

public final class FirestoreTaskFunction implements Function {
    public final int kind;

    public FirestoreTaskFunction(FirebaseFirestore firebaseFirestore, int i) {
        this.kind = i;
        this.firestore = firebaseFirestore;
    }

    public final FirebaseFirestore firestore;

    @Override // com.google.firebase.firestore.util.Function
    public final Object apply(Object obj) {
        // Kind 0 treats the argument as an AsyncQueue; every other kind treats it as an Executor.
        switch (this.kind) {
            case 0:
                return FirebaseFirestore.d88B6(this.firestore, (AsyncQueue) obj);
            default:
                return FirebaseFirestore.BBBd8(this.firestore, (Executor) obj);
        }
    }
}
