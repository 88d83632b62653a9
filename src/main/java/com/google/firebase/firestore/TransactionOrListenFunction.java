/*
 * Applies a FirestoreClient to one of two FirebaseFirestore helpers, using two stored objects
 * whose roles depend on kind. Kind 0 pairs TransactionOptions with a TransactionFunction; any
 * other kind pairs an AsyncEventListener with an Activity.
 */
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

public final class TransactionOrListenFunction implements Function {
    public final int kind;

    public TransactionOrListenFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg = obj;
        this.extra = obj2;
    }

    public final Object arg;
    public final Object extra;

    @Override // com.google.firebase.firestore.util.Function
    public final Object apply(Object obj) {
        // Both stored fields are typed Object, so the cast in each branch is the only check that
        // the constructor arguments suit the kind.
        switch (this.kind) {
            case 0:
                return FirebaseFirestore.dBB88((TransactionOptions) this.arg, (TransactionFunction) this.extra, (FirestoreClient) obj);
            default:
                return FirebaseFirestore.BdB6((AsyncEventListener) this.arg, (Activity) this.extra, (FirestoreClient) obj);
        }
    }
}
