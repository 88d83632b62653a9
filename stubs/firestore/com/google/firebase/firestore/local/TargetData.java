// Stand-in for com.google.firebase.firestore.local.TargetData of Firebase Firestore (not served): the local data
// of one query target; the callers here only pass it along, so it has no members.
package com.google.firebase.firestore.local;

public class TargetData {
}
