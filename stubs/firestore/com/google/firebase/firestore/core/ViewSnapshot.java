// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.core.ViewSnapshot; callers only pass it on.
package com.google.firebase.firestore.core;

public class ViewSnapshot {
}
