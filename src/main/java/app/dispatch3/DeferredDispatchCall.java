/*
 * Packs an owner, a value and a boolean so that one of seven static calls can run later. caseIndex
 * picks the call; owner and value are held as Object and cast back in run, so the types given must
 * match the chosen case or run throws ClassCastException.
 */
package app.dispatch3;

import com.applovin.impl.g0;
import com.applovin.impl.t2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.inmobi.media.Ec;
import com.inmobi.media.F5;
import com.inmobi.media.Fc;
import com.inmobi.media.J7;
import com.inmobi.media.L7;
import com.inmobi.media.Wc;
import com.inmobi.media.z2;

import io.appmetrica.analytics.impl.nc;
import io.appmetrica.analytics.locationapi.internal.LocationControllerObserver;

public final class DeferredDispatchCall implements Runnable {
    public final int caseIndex;
    public final Object owner;
    public final Object value;
    public final boolean flag;

    public DeferredDispatchCall(Object owner, Object value, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.value = value;
        this.flag = flag;
    }

    /**
     * The three constructors store the same fields and differ only in parameter order, matching
     * the argument orders seen in run: owner-value-flag for cases 0 and 1, owner-flag-value for 2
     * and 3, flag-owner-value for 4 and 5.
     */
    public DeferredDispatchCall(Object owner, boolean flag, Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.flag = flag;
        this.value = value;
    }

    public DeferredDispatchCall(boolean flag, Object owner, Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Ec.a((Fc) owner, (Wc) value, flag);
                break;
            case 1:
                J7.a((J7) owner, (L7) value, flag);
                break;
            case 2:
                // In this case owner carries a String rather than an object the call acts on.
                z2.c((String) owner, flag, (F5) value);
                break;
            case 3:
                g0.d88B8((g0) owner, flag, (Runnable) value);
                break;
            case 4:
                t2.d66Bd(flag, (MaxAdRequestListener) owner, (String) value);
                break;
            case 5:
                t2.d6B8(flag, (MaxAdRevenueListener) owner, (MaxAd) value);
                break;
            // Every caseIndex above 5, and any negative one, falls through to this call, which
            // expects an nc owner and a LocationControllerObserver value.
            default:
                nc.a((nc) owner, (LocationControllerObserver) value, flag);
        }
    }
}
