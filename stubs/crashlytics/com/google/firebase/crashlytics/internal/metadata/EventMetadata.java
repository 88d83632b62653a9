// Stand-in for com.google.firebase.crashlytics.internal.metadata.EventMetadata of Firebase Crashlytics (served, but kept off the class path: the members called are private lambdas of the real classes): the metadata of a recorded event; the callers here only pass it along, so it has no members.
package com.google.firebase.crashlytics.internal.metadata;

public class EventMetadata {
}
