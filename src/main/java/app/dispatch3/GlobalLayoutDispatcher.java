/*
 * Runs one of two calls each time the view tree reports a global layout: caseIndex 0 passes a yc,
 * a byte array and WatermarkData to yc.a, and any other value passes an e1, a View and a
 * FrameLayout to e1.dBB86.
 */
package app.dispatch3;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.e1;
import com.inmobi.ads.WatermarkData;
import com.inmobi.media.yc;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int caseIndex;
    public final Object owner;
    /**
     * data and layout are held as Object and cast in onGlobalLayout, so their runtime types must
     * match caseIndex; the listener does not remove itself, so the call repeats on every layout
     * pass while registered.
     */
    public final Object data;
    public final Object layout;

    public GlobalLayoutDispatcher(Object owner, Object data, Object layout, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.data = data;
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout() {
        switch (caseIndex) {
            case 0:
                yc.a((yc) owner, (byte[]) data, (WatermarkData) layout);
                break;
            default:
                e1.dBB86((e1) owner, (View) data, (FrameLayout) layout);
        }
    }
}
