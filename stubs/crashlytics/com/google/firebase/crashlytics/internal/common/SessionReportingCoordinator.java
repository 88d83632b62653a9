// Stand-in for com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator of Firebase Crashlytics
// (served, but kept off the class path; the member called is a private lambda of the real class): only the build's renamed body of its "persist event" step is called here; with no crash store
// behind it, nothing is kept.
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public class SessionReportingCoordinator {

    /** Writes a session event with its metadata; with no crash store it does nothing. */
    public static void d88B8(SessionReportingCoordinator coordinator, CrashlyticsReport.Session.Event event,
            EventMetadata metadata, boolean includeAllEvents) {
    }
}
