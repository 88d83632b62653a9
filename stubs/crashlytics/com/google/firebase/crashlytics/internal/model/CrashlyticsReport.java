// Stand-in for com.google.firebase.crashlytics.internal.model.CrashlyticsReport of Firebase Crashlytics (served, but kept off
// the class path; the members called are private lambdas of the real classes): only the type of a session's event is used here, and only passed along, so the classes have no members.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {

    /** One app session of a report. */
    public static class Session {

        /** One recorded event of a session. */
        public static class Event {
        }
    }
}
