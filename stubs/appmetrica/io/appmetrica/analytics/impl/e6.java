// Stand-in for io.appmetrica.analytics.impl.e6 of AppMetrica (an obfuscated internal, not served).
package io.appmetrica.analytics.impl;

public class e6 {
    /** The activation step that ran once the barrier opened; the stand-in has nothing to activate. */
    public static void a(e6 self) {
    }
}
