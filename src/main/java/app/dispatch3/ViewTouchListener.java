/*
 * Holds only an index, so one instance can be shared across views. It routes each touch to a
 * static handler in one of four classes that takes just the view and event, and returns that
 * handler's consumed flag unchanged.
 */
package app.dispatch3;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.a2;
import com.applovin.impl.adview.b;
import com.inmobi.media.L7;
import com.inmobi.media.rc;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int caseIndex;

    public ViewTouchListener(int i) {
        this.caseIndex = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Index 0 goes to L7, 1 to rc and 2 to a2; 3 and any other value go to b.
        switch (caseIndex) {
            case 0:
                return L7.a(view, motionEvent);
            case 1:
                return rc.a(view, motionEvent);
            case 2:
                return a2.BddB6(view, motionEvent);
            default:
                return b.dBB86(view, motionEvent);
        }
    }
}
