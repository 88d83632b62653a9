/*
 * Packs a long and two objects so one of five deferred calls can run. The two constructors take
 * the same values in different orders, letting call sites put the long first or last, while the
 * index passed with them picks the case. Each case casts arg2 and arg3 to what its target needs:
 * an inmobi config and a Context, a thread, a string and a Context for Facebook's
 * onActivityResumed lambda, two Kotlin functions, or a Surface. Mismatched types throw
 * ClassCastException inside run().
 */
package app.dispatch3;

import android.content.Context;
import android.view.Surface;

import com.applovin.impl.j5;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.inmobi.media.F5;
import com.inmobi.media.r;
import com.yandex.mobile.ads.impl.n80;
import com.yandex.mobile.ads.impl.rf2;

import kotlin.jvm.functions.Function0;

import app.reflect.PrivateLambdas;

public final class SurfaceRunner implements Runnable {
    public final int caseIndex;
    public final long arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Long-first form. The fields end up the same as with the other constructor, so only the
     * signature differs.
     */
    public SurfaceRunner(long value, Object first, Object second, int i) {
        this.caseIndex = i;
        this.arg1 = value;
        this.arg2 = first;
        this.arg3 = second;
    }

    /**
     * Long-last form. Like the other constructor, it leaves the index to the caller.
     */
    public SurfaceRunner(Object first, Object second, long value, int i) {
        this.caseIndex = i;
        this.arg2 = first;
        this.arg3 = second;
        this.arg1 = value;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                // Case 0 expects the config in arg2 and the Context in arg3, and the long goes
                // last in the call.
                Context context = (Context) this.arg3;
                long value = this.arg1;
                r.a((F5) this.arg2, context, value);
                return;
            case 1:
                // Case 1 expects the Thread in arg3, passed between the j5 owner and the long.
                Thread thread = (Thread) this.arg3;
                long threadValue = this.arg1;
                j5.d88B8((j5) this.arg2, thread, threadValue);
                return;
            case 2:
                String text = (String) this.arg2;
                Context targetContext = (Context) this.arg3;
                // the app build's dBB86: Facebook's private onActivityResumed lambda
                PrivateLambdas.call(ActivityLifecycleTracker.class, "onActivityResumed$lambda-2", this.arg1, text, targetContext);
                return;
            case 3:
                Function0 firstAction = (Function0) this.arg2;
                Function0 secondAction = (Function0) this.arg3;
                // Here the long goes first, ahead of the two functions.
                n80.d88B8(this.arg1, firstAction, secondAction);
                return;
            default:
                // Index 4 and any value outside 0–3 land here, expecting an rf2.a owner and a
                // Surface.
                long surfaceValue = this.arg1;
                rf2.a.BBBd6((rf2.a) this.arg2, (Surface) this.arg3, surfaceValue);
                return;
        }
    }
}
