// Stand-in for io.appmetrica.analytics.reporterextension.internal.ReporterExtensionClientModuleEntryPoint of AppMetrica's reporter-extension module (not served): no reporter behind it.
// d88B8 is the app build's name for the body of one of the module's posted callbacks (app.dispatch.TaskRunner kind 6).
package io.appmetrica.analytics.reporterextension.internal;

public class ReporterExtensionClientModuleEntryPoint {
    /** The module's callback on the client context (a modules-api ClientContext, typed Object here so
     *  the stand-in compiles without that AAR); with no reporter behind the stand-in it does nothing. */
    public static void d88B8(Object clientContext) {
    }
}
