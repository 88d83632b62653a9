// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.core.Transaction; callers only pass it on.
package com.google.firebase.firestore.core;

public class Transaction {
}
