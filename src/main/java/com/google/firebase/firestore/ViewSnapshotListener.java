/*
 * Receives ViewSnapshot events and hands each one, with the stored target and a downstream
 * EventListener, to a DocumentReference or Query helper chosen by kind.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ViewSnapshot;

public final class ViewSnapshotListener implements EventListener {
    public final int kind;

    public ViewSnapshotListener(Object obj, EventListener eventListener, int i) {
        this.kind = i;
        this.target = obj;
        this.listener = eventListener;
    }

    public final EventListener listener;
    public final Object target;

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        // Kind 0 needs a DocumentReference target and any other kind a Query. Both branches cast
        // the value to ViewSnapshot, so a null value passes through while an object of another
        // type throws ClassCastException.
        switch (this.kind) {
            case 0:
                DocumentReference.d88B6((DocumentReference) this.target, this.listener, (ViewSnapshot) obj, firebaseFirestoreException);
                return;
            default:
                Query.dBB88((Query) this.target, this.listener, (ViewSnapshot) obj, firebaseFirestoreException);
                return;
        }
    }
}
