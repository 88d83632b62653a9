/*
 * Consumes a FirestoreClient by running one of three index operations selected by a kind code; it
 * keeps no other state and returns nothing.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.FirestoreClient;

import app.pool.ValueConsumer;

public final class IndexManagerConsumer implements ValueConsumer {
    public final int kind;

    public IndexManagerConsumer(int i) {
        this.kind = i;
    }

    @Override // app.pool.ValueConsumer
    public final void accept(Object obj) {
        // Kinds 0 and 1 go to PersistentCacheIndexManager helpers; any other kind calls
        // deleteAllFieldIndexes on the client directly.
        switch (this.kind) {
            case 0:
                PersistentCacheIndexManager.dBB86((FirestoreClient) obj);
                return;
            case 1:
                PersistentCacheIndexManager.d88B8((FirestoreClient) obj);
                return;
            default:
                ((FirestoreClient) obj).deleteAllFieldIndexes();
                return;
        }
    }
}
