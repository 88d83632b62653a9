// Stand-in for com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider of Firebase
// Firestore (not served): the provider of the signed-in user's token. d88B8 is its (R8-named)
// continuation of a token request; with no Firestore backend it passes the token task on as it stands.
package com.google.firebase.firestore.auth;

import com.google.android.gms.tasks.Task;

public final class FirebaseAuthCredentialsProvider {
    public static Object d88B8(FirebaseAuthCredentialsProvider provider, int savedCounter, Task<?> task) {
        return task;
    }
}
