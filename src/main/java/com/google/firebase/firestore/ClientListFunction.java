/*
 * Applies one of three static DocumentReference helpers to a stored list and to the
 * FirestoreClient received by apply, with the helper picked by a kind code fixed at construction.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

import java.util.List;

public final class ClientListFunction implements Function {
    public final int kind;

    public ClientListFunction(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    public final List items;

    @Override // com.google.firebase.firestore.util.Function
    public final Object apply(Object obj) {
        // Kinds 0 and 1 select their own helper; every other value, for example 2 or -1, reaches
        // BdB6.
        switch (this.kind) {
            case 0:
                return DocumentReference.dBB88(this.items, (FirestoreClient) obj);
            case 1:
                return DocumentReference.BdB8(this.items, (FirestoreClient) obj);
            default:
                return DocumentReference.BdB6(this.items, (FirestoreClient) obj);
        }
    }
}
