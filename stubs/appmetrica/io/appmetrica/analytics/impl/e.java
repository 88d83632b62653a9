// Stand-in for io.appmetrica.analytics.impl.e of AppMetrica (an obfuscated internal, not served).
package io.appmetrica.analytics.impl;

public class e {
    /** A posted internal task; the stand-in has no work to do. */
    public void a() {
    }
}
