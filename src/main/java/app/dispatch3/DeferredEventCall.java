/*
 * Holds an owner, a flag and two payload objects for a later call to one of ten static event
 * methods, chosen by caseIndex in run. Only the first constructor fixes its case and types, using
 * m9, k9 and v9 for case 0; the other two take raw Objects and an explicit caseIndex, so callers
 * must supply values whose runtime types fit the casts of that case. Cases 2 through 7 pass flag
 * first with a listener as owner, while case 0 passes it second and cases 1, 8 and the default
 * pass it last.
 */
package app.dispatch3;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.t2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.inmobi.media.k9;
import com.inmobi.media.m9;
import com.inmobi.media.v9;
import com.vungle.ads.internal.network.TpatRequest;
import com.vungle.ads.internal.network.TpatSender;

import java.util.Map;

public final class DeferredEventCall implements Runnable {
    public final int caseIndex;
    public final Object owner;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public DeferredEventCall(m9 owner, boolean flag, k9 first, v9 second) {
        this.caseIndex = 0;
        this.owner = owner;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public DeferredEventCall(Object owner, Object first,
                             Object second, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Same fields as the constructor above with flag moved to the front; the stored values are
     * identical whichever one is used.
     */
    public DeferredEventCall(boolean flag, Object owner, Object first,
                             Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                k9.a((m9) owner, flag, (k9) first, (v9) second);
                break;
            case 1:
                EventServiceImpl.d88B8((EventServiceImpl) owner, (String) first, (Map) second, flag);
                break;
            case 2:
                // first is a String here but a MaxAd in case 4, so these two MaxAdListener cases
                // differ in that payload type while both carry a MaxError.
                t2.dB6dB(flag, (MaxAdListener) owner, (String) first, (MaxError) second);
                break;
            case 3:
                t2.dBB88(flag, (MaxNativeAdListener) owner, (MaxNativeAdView) first, (MaxAd) second);
                break;
            case 4:
                t2.d6Bd(flag, (MaxAdListener) owner, (MaxAd) first, (MaxError) second);
                break;
            case 5:
                t2.d88B6(flag, (MaxNativeAdListener) owner, (String) first, (MaxError) second);
                break;
            case 6:
                // Both payloads are MaxAd for this case, so first and second are not told apart by
                // type.
                t2.dB6d8(flag, (MaxAdExpirationListener) owner, (MaxAd) first, (MaxAd) second);
                break;
            case 7:
                t2.BBB(flag, (MaxAdListener) owner, (MaxAd) first, (MaxReward) second);
                break;
            case 8:
                SessionReportingCoordinator.d88B8((SessionReportingCoordinator) owner, (CrashlyticsReport.Session.Event) first, (EventMetadata) second, flag);
                break;
            // Any caseIndex outside 0 to 8 reaches this call, which expects a TpatSender owner, a
            // TpatRequest first and a String second.
            default:
                TpatSender.d88B8((TpatSender) owner, (TpatRequest) first, (String) second, flag);
        }
    }
}
