// Stand-in for io.appmetrica.analytics.impl.i2 of AppMetrica (an obfuscated internal, not served):
// the app-standby-bucket reader whose function G2.d88B8 is.
package io.appmetrica.analytics.impl;

public class i2 {
}
