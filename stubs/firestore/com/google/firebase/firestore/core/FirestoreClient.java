// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.core.FirestoreClient.
// No backend: every operation completes at once.
package com.google.firebase.firestore.core;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.remote.GrpcMetadataProvider;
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

    /** Runs a transaction: the function gets a fresh transaction and gives the task of its outcome. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object dBB86(com.google.firebase.firestore.TransactionOptions options,
            com.google.firebase.firestore.util.Function function, FirestoreClient client) {
        return function.apply(new Transaction());
    }

    /** The build's renamed start-up step of a client: with no backend it is ready at once. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d6B6(FirestoreClient client, TaskCompletionSource<?> firstUser, Context context,
            ComponentProvider provider, GrpcMetadataProvider metadataProvider) {
        ((TaskCompletionSource) firstUser).trySetResult(null);
    }

    /** The build's renamed step that switches one client setting on or off; with no backend it does nothing. */
    public static void B8dB8(FirestoreClient client, boolean enabled) {
    }
}
