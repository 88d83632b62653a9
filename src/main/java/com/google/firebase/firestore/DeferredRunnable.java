/*
 * Defers one of three static calls until run is invoked, passing a stored target and payload whose
 * types depend on the kind code. Both objects are captured once in the constructor and cast only
 * when run executes, so a type mismatch surfaces then, not at construction.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeferredRunnable implements Runnable {
    public final int kind;

    public DeferredRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    public final Object payload;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0 or 1 runs the LoadBundleTask branch.
        switch (this.kind) {
            case 0:
                LoadBundleTask.ManagedListener.d88B8((LoadBundleTask.ManagedListener) this.target, (LoadBundleTaskProgress) this.payload);
                return;
            case 1:
                FirebaseFirestore.d88B8((FirebaseFirestore) this.target, (TaskCompletionSource) this.payload);
                return;
            default:
                LoadBundleTask.d88B8((LoadBundleTask) this.target, (OnProgressListener) this.payload);
                return;
        }
    }
}
