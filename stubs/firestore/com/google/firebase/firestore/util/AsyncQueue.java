// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.util.AsyncQueue, the queue Firestore's work runs on.
package com.google.firebase.firestore.util;

public class AsyncQueue {
}
