/*
 * One OnPreDrawListener class serves three kinds of owner. The index picks which static handler
 * receives the owner, and that handler's boolean becomes the return value of onPreDraw, where
 * false cancels drawing of the current frame.
 */
package app.dispatch3;

import android.view.ViewTreeObserver;

import com.inmobi.media.D3;
import com.vungle.ads.internal.ImpressionTracker;
import com.yandex.div.core.widget.OverridableOnPreDrawListenerKt;

import kotlin.jvm.functions.Function0;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int caseIndex;
    public final Object owner;

    public PreDrawListener(Object owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        switch (caseIndex) {
            case 0:
                return D3.a((D3) owner);
            case 1:
                return ImpressionTracker.d88B8((ImpressionTracker) owner);
            default:
                // Index 2 and any value above 1 expect a Kotlin Function0 owner, so any other
                // owner type throws ClassCastException here.
                return OverridableOnPreDrawListenerKt.d88B8((Function0) owner);
        }
    }
}
