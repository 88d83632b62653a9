// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.core.ComponentProvider.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreSettings;

public class ComponentProvider {
    /** The default provider for these settings. */
    public static ComponentProvider defaultFactory(FirebaseFirestoreSettings settings) {
        return new ComponentProvider();
    }
}
