// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.util.Function.
package com.google.firebase.firestore.util;

public interface Function<F, T> {
    T apply(F value);
}
