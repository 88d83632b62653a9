/*
 * Defers one byte-carrying call: run sends code with owner to C0.a when caseIndex is 0 and to Fe.a
 * for every other value, so owner must be a D0 or an Fe to match.
 */
package app.dispatch3;

import com.inmobi.media.C0;
import com.inmobi.media.D0;
import com.inmobi.media.Fe;

public final class DeferredByteCall implements Runnable {
    public final int caseIndex;
    public final Object owner;
    public final byte code;

    public DeferredByteCall(Object owner, byte code, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                C0.a((D0) owner, code);
                break;
            default:
                Fe.a((Fe) owner, code);
        }
    }
}
