// Stand-in for io.appmetrica.analytics.locationapi.internal.LocationControllerObserver of the AppMetrica SDK
// (not served): observes location tracking being started or stopped; the callers here only pass it along.
package io.appmetrica.analytics.locationapi.internal;

public interface LocationControllerObserver {
}
