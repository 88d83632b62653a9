// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.DocumentSnapshot; callers only pass it on.
package com.google.firebase.firestore;

public class DocumentSnapshot {
}
