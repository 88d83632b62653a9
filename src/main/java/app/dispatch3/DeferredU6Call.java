/*
 * Defers one of three single-argument u6 calls on the stored owner: caseIndex 0 runs u6.BBB, 1
 * runs u6.dBB88, and any other value runs u6.dBB86.
 */
package app.dispatch3;

import com.inmobi.media.u6;

public final class DeferredU6Call implements Runnable {
    public final int caseIndex;
    public final u6 owner;

    public DeferredU6Call(u6 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                u6.BBB(owner);
                break;
            case 1:
                u6.dBB88(owner);
                break;
            default:
                u6.dBB86(owner);
        }
    }
}
