// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.Source, where a read is served from.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
