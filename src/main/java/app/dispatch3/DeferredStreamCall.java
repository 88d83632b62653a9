/*
 * Stores a String, a flag, an F5 and a b2 so that run can pass them, in that order, to z2.a when
 * caseIndex is 0 or to z2.b for any other value. No field changes after construction, so running
 * it twice repeats the same call.
 */
package app.dispatch3;

import com.inmobi.media.F5;
import com.inmobi.media.b2;
import com.inmobi.media.z2;

public final class DeferredStreamCall implements Runnable {
    public final int caseIndex;
    public final String text;
    public final boolean flag;
    public final F5 target;
    public final b2 callback;

    public DeferredStreamCall(String text, boolean flag,
                              F5 target, b2 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
        this.flag = flag;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                z2.a(text, flag, target, callback);
                break;
            default:
                z2.b(text, flag, target, callback);
        }
    }
}
