// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.core.FirestoreClient.
// No backend: every operation completes at once.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirestoreClient {
    public Task<Void> waitForPendingWrites() {
        return Tasks.forResult(null);
    }

    public Task<Void> enableNetwork() {
        return Tasks.forResult(null);
    }

    public Task<Void> disableNetwork() {
        return Tasks.forResult(null);
    }

    public void deleteAllFieldIndexes() {
    }
}
