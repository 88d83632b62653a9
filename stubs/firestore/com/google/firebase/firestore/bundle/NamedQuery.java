// Stand-in for com.google.firebase.firestore.bundle.NamedQuery of Firebase Firestore (not served): a query saved
// under a name by a data bundle; the callers here only pass it along, so it has no members.
package com.google.firebase.firestore.bundle;

public class NamedQuery {
}
