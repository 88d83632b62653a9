// Stand-in for io.appmetrica.analytics.screenshot.impl.d0 of AppMetrica's screenshot module (not served): an internal
// collector; no members are called.
package io.appmetrica.analytics.screenshot.impl;

public class d0 {
}
