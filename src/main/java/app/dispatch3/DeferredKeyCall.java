/*
 * Captures the arguments of a p0.a call for later: owner, a timestamp, a flag, a dc event, and a
 * KeyEvent.Callback that run narrows to yc for caseIndex 0 or to Activity for any other value. The
 * cast in each branch selects a different overload of p0.a, so the callback's runtime type must
 * match caseIndex or run throws ClassCastException.
 */
package app.dispatch3;

import android.app.Activity;
import android.view.KeyEvent;

import com.inmobi.media.dc;
import com.inmobi.media.p0;
import com.inmobi.media.yc;

public final class DeferredKeyCall implements Runnable {
    public final int caseIndex;
    public final p0 owner;
    public final KeyEvent.Callback callback;
    public final long timestamp;
    public final boolean flag;
    public final dc event;

    public DeferredKeyCall(p0 owner, KeyEvent.Callback callback, long timestamp,
                           boolean flag, dc event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.callback = callback;
        this.timestamp = timestamp;
        this.flag = flag;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                p0.a(owner, (yc) callback, timestamp, flag, event);
                break;
            default:
                p0.a(owner, (Activity) callback, timestamp, flag, event);
        }
    }
}
