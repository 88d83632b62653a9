// Stand-in for io.appmetrica.analytics.impl.j2 of AppMetrica (an obfuscated internal, not served).
package io.appmetrica.analytics.impl;

public class j2 {
    /** A posted internal task; the stand-in has no work to do. */
    public static void a(j2 self) {
    }
}
