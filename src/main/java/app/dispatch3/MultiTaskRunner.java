/*
 * Carries one target object and a boolean so that any of nine static calls taking that pair can be
 * scheduled as a Runnable. The index chooses both the call and the cast applied to arg1. The
 * general constructor accepts any index with an untyped target, so the caller must pass an object
 * that matches the index. The second constructor always sets index 5 for a VungleWebClient.
 */
package app.dispatch3;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.impl.l4;
import com.google.firebase.firestore.core.FirestoreClient;
import com.inmobi.media.f9;
import com.inmobi.media.ub;
import com.inmobi.media.z4;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.yandex.mobile.ads.impl.jh;
import com.yandex.mobile.ads.impl.vg2;

import io.appmetrica.analytics.impl.nc;

public final class MultiTaskRunner implements Runnable {
    public final int caseIndex;
    public final Object arg1;
    public final boolean flag;

    /**
     * The index comes first. For example, new MultiTaskRunner(1, context, true) later runs
     * ub.a(context, true).
     */
    public MultiTaskRunner(int i, Object target, boolean flag) {
        this.caseIndex = i;
        this.arg1 = target;
        this.flag = flag;
    }

    /**
     * The flag-first order keeps this signature apart from the general one and mirrors the
     * flag-first argument order of VungleWebClient.dBB88 in case 5.
     */
    public MultiTaskRunner(boolean flag, VungleWebClient vungleWebClient) {
        this.caseIndex = 5;
        this.flag = flag;
        this.arg1 = vungleWebClient;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                f9.BBB((f9) this.arg1, this.flag);
                return;
            case 1:
                ub.a((Context) this.arg1, this.flag);
                return;
            case 2:
                // The middle argument is always null on this path.
                z4.a((z4) this.arg1, null, this.flag);
                return;
            case 3:
                l4.BBBd6((l4) this.arg1, this.flag);
                return;
            case 4:
                FirestoreClient.B8dB8((FirestoreClient) this.arg1, this.flag);
                return;
            case 5:
                VungleWebClient.dBB88(this.flag, (VungleWebClient) this.arg1);
                return;
            case 6:
                jh.a.BBBd6((jh.a) this.arg1, this.flag);
                return;
            case 7:
                // Here arg1 must be a plain ViewGroup rather than a project type.
                vg2.d88B8((ViewGroup) this.arg1, this.flag);
                return;
            // Index 8 and any index outside 0–7 land here and throw ClassCastException unless arg1
            // is an nc.
            default:
                nc.a((nc) this.arg1, this.flag);
                return;
        }
    }
}
