// Stand-in for io.appmetrica.analytics.screenshot.impl.m of AppMetrica's screenshot module (not served): its internal
// config; no members are called.
package io.appmetrica.analytics.screenshot.impl;

public class m {
}
