/*
 * Implements ListenerRegistration by holding the async listener, the client and the QueryListener
 * it was registered with. When remove is called, it passes all three to a DocumentReference or
 * Query helper. The fields are final, so an instance always refers to the same three objects.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;

public final class ListenerRemover implements ListenerRegistration {
    public final int kind;

    public ListenerRemover(AsyncEventListener asyncEventListener, FirestoreClient firestoreClient, QueryListener queryListener, int i) {
        this.kind = i;
        this.listener = asyncEventListener;
        this.client = firestoreClient;
        this.queryListener = queryListener;
    }

    public final FirestoreClient client;
    public final AsyncEventListener listener;
    public final QueryListener queryListener;

    @Override // com.google.firebase.firestore.ListenerRegistration
    public final void remove() {
        // Kind 0 uses the DocumentReference helper and any other kind the Query helper. Calling
        // remove twice repeats the helper call with the same arguments; this class itself adds no
        // guard against that.
        switch (this.kind) {
            case 0:
                DocumentReference.d88B8(this.listener, this.client, this.queryListener);
                return;
            default:
                Query.BdB8(this.listener, this.client, this.queryListener);
                return;
        }
    }
}
