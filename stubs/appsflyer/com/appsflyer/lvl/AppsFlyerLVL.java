// Stand-in for AppsFlyerLVL, AppsFlyer's optional license-verification module (com.appsflyer.lvl,
// not served), which the SDK's event path calls: a licence check with no licence service here, so
// it always refuses (reports a failure to its listener).
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {}

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence service"));
    }
}
