// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.core.EventManager and its ListenOptions.
package com.google.firebase.firestore.core;

public class EventManager {
    public static class ListenOptions {
    }
}
