// Stand-in for com.vungle.mediation.VungleInterstitialAdapter of the GMA Vungle adapter (not
// served): holds the mediation listener it reports to; B8dBB is the build's renamed accessor.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter {
    private MediationInterstitialListener mediationInterstitialListener;

    public void setMediationInterstitialListener(MediationInterstitialListener listener) {
        this.mediationInterstitialListener = listener;
    }

    /** The listener the adapter reports to, or null when none was set. */
    public static MediationInterstitialListener B8dBB(VungleInterstitialAdapter adapter) {
        return adapter.mediationInterstitialListener;
    }
}
