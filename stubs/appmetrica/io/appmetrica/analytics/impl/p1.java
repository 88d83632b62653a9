// Stand-in for io.appmetrica.analytics.impl.p1 of AppMetrica (an obfuscated internal, not served).
package io.appmetrica.analytics.impl;

public class p1 {
    /** A posted internal task over its arguments; the stand-in has no work to do. */
    public static void a(Object[] args) {
    }

    /** A posted internal task; the stand-in has no work to do. */
    public void e() {
    }
}
