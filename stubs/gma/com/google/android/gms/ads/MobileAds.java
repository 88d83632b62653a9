// Stand-in for com.google.android.gms.ads.MobileAds of Google Mobile Ads (not served):
// initialize() reports completion at once on the main looper, with no adapters.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        StandInAds.post(new Runnable() {
            @Override public void run() {
                if (listener == null) return;
                listener.onInitializationComplete(new InitializationStatus() {
                    @Override public Map<String, AdapterStatus> getAdapterStatusMap() {
                        return Collections.emptyMap();
                    }
                });
            }
        });
    }
}
