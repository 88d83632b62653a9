/*
 * Chains a finished Task into one of three static helpers, gives each the stored target, and
 * returns the helper's result as the continuation value.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskContinuation implements Continuation {
    public final int kind;

    public TaskContinuation(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object target;

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Kind 0 needs a FirebaseFirestore target, kind 1 a Query, and any other kind a
        // Transaction. A mismatched target throws ClassCastException when then runs.
        switch (this.kind) {
            case 0:
                return FirebaseFirestore.dBB86((FirebaseFirestore) this.target, task);
            case 1:
                return Query.BBB((Query) this.target, task);
            default:
                return Transaction.d88B8((Transaction) this.target, task);
        }
    }
}
