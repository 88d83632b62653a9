/*
 * Routes a FirestoreClient, given as the argument to apply, to one of six static helpers chosen by
 * a kind code fixed at construction, and gives each helper the object stored with it. The kind and
 * the stored object's type must agree, because apply casts the target to the type its branch
 * expects and a mismatch throws ClassCastException.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

import java.util.ArrayList;

public final class ClientDispatchFunction implements Function {
    public final int kind;

    public ClientDispatchFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object target;

    @Override // com.google.firebase.firestore.util.Function
    public final Object apply(Object obj) {
        // Codes 0 to 4 each pick their own branch. Any other value, such as 5 or -1, falls to the
        // WriteBatch branch, so the target must then be a WriteBatch.
        switch (this.kind) {
            case 0:
                return AggregateQuery.dBB86((AggregateQuery) this.target, (FirestoreClient) obj);
            case 1:
                return DocumentReference.dBB8B((DocumentReference) this.target, (FirestoreClient) obj);
            case 2:
                return FirebaseFirestore.d66Bd((String) this.target, (FirestoreClient) obj);
            case 3:
                return FirebaseFirestore.B8dB8((ArrayList) this.target, (FirestoreClient) obj);
            case 4:
                return Query.dBB86((Query) this.target, (FirestoreClient) obj);
            default:
                return WriteBatch.d88B8((WriteBatch) this.target, (FirestoreClient) obj);
        }
    }
}
