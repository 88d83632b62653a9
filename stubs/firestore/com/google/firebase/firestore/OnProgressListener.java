// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.OnProgressListener.
package com.google.firebase.firestore;

public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
