/*
 * Adapts EventListener callbacks to three static handlers, each receiving the stored target, the
 * event value and the exception. For kinds 0 and 1 the target is a coroutine ProducerScope and the
 * value a document or query snapshot. For other kinds the target is a Runnable and the value a
 * Void.
 */
package com.google.firebase.firestore;

import kotlinx.coroutines.channels.ProducerScope;

public final class ScopeEventListener implements EventListener {
    public final int kind;

    public ScopeEventListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object target;

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        // The value and exception are passed on unchanged, so a null value with a non-null
        // exception reaches the handler as is.
        switch (this.kind) {
            case 0:
                FirestoreKt$snapshots$1.dBB86((ProducerScope) this.target, (DocumentSnapshot) obj, firebaseFirestoreException);
                return;
            case 1:
                FirestoreKt$snapshots$2.d88B8((ProducerScope) this.target, (QuerySnapshot) obj, firebaseFirestoreException);
                return;
            default:
                FirebaseFirestore.dBB8B((Runnable) this.target, (Void) obj, firebaseFirestoreException);
                return;
        }
    }
}
