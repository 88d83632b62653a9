// Stand-in for com.applovin.impl.mediation.h of the AppLovin SDK (not served; vendor-obfuscated
// internal name): used only as a type by the callers here.
package com.applovin.impl.mediation;

public class h {

    /** Body of its deferred signal-collection step (R8 name); the stand-in collects no signal. */
    public static void B8dB6(h adapter, com.applovin.mediation.adapter.MaxSignalProvider provider,
            com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters parameters,
            android.app.Activity activity, com.applovin.impl.e5 listener, com.applovin.impl.t4 task) {
    }
}
