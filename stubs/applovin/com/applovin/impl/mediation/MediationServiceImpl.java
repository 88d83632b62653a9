// Stand-in for com.applovin.impl.mediation.MediationServiceImpl of the AppLovin SDK (not served).
// BdB6 is the build's renamed step that shows a loaded mediated ad: the plain stand-in has no
// mediated ad, so nothing is shown.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.c3;
import com.applovin.impl.mediation.ads.a;

public class MediationServiceImpl {
    public static void BdB6(MediationServiceImpl service, c3 ad, h adapter, Activity activity, a.a_2 listener) {
    }

    /** Body of its deferred adapter-load step (R8 name); the plain stand-in has no adapter, so nothing is loaded. */
    public static void dBB8B(MediationServiceImpl service, com.applovin.impl.t4 task, h adapter,
            MaxAdapterParametersImpl parameters, com.applovin.impl.e5 listener, Activity activity) {
    }
}
