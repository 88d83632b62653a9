/*
 * Receives a snapshot event and passes it, with two task completion sources and the requested
 * Source, to a DocumentReference or Query helper chosen by kind. The listener completes neither
 * source itself; that is left to the helper.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SnapshotTaskListener implements EventListener {
    public final int kind;

    public SnapshotTaskListener(TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2, Source source, int i) {
        this.kind = i;
        this.completion = taskCompletionSource;
        this.altCompletion = taskCompletionSource2;
        this.source = source;
    }

    /**
     * Second completion source, handed to the helper right after completion in the same call.
     */
    public final TaskCompletionSource altCompletion;
    public final TaskCompletionSource completion;
    public final Source source;

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        // Kind 0 casts the value to DocumentSnapshot and other kinds cast it to QuerySnapshot, so
        // the kind must match what the listener was registered for.
        switch (this.kind) {
            case 0:
                DocumentReference.B8dBB(this.completion, this.altCompletion, this.source, (DocumentSnapshot) obj, firebaseFirestoreException);
                return;
            default:
                Query.d88B6(this.completion, this.altCompletion, this.source, (QuerySnapshot) obj, firebaseFirestoreException);
                return;
        }
    }
}
