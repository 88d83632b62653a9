// Stand-in for com.google.firebase.database.collection.ImmutableSortedSet of Firebase (not served; used by
// Firestore): the callers here only pass it along, so it has no members.
package com.google.firebase.database.collection;

public class ImmutableSortedSet<T> {
}
