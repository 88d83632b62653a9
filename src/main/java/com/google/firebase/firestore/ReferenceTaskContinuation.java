/*
 * Continues a Task with a fixed DocumentReference. It forwards the finished task to a
 * CollectionReference or DocumentReference helper and returns that helper's result as the
 * continuation's result.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ReferenceTaskContinuation implements Continuation {
    public final int kind;

    public ReferenceTaskContinuation(DocumentReference documentReference, int i) {
        this.kind = i;
        this.reference = documentReference;
    }

    public final DocumentReference reference;

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Only kind 0 reaches CollectionReference.BdB6; all other kinds reach
        // DocumentReference.dBB86.
        switch (this.kind) {
            case 0:
                return CollectionReference.BdB6(this.reference, task);
            default:
                return DocumentReference.dBB86(this.reference, task);
        }
    }
}
