/*
 * Defers a U0 call with a yc argument: run passes owner and other to U0.c when caseIndex is 0 and
 * to U0.b for any other value.
 */
package app.dispatch3;

import com.inmobi.media.U0;
import com.inmobi.media.yc;

public final class DeferredU0YcCall implements Runnable {
    public final int caseIndex;
    public final U0 owner;
    public final yc other;

    public DeferredU0YcCall(U0 owner, yc other, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.other = other;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                U0.c(owner, other);
                break;
            default:
                U0.b(owner, other);
        }
    }
}
