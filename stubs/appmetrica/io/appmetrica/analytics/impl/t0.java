// Stand-in for io.appmetrica.analytics.impl.t0 of AppMetrica (an obfuscated internal, not served).
package io.appmetrica.analytics.impl;

public class t0 {
    /** A posted internal task; the stand-in has no work to do. */
    public void o() {
    }
}
