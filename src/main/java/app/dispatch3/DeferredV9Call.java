/*
 * Defers one of four single-argument v9 calls on the stored owner: caseIndex 0 runs v9.b, 1 runs
 * v9.c, 2 runs v9.a, and any other value runs v9.e.
 */
package app.dispatch3;

import com.inmobi.media.v9;

public final class DeferredV9Call implements Runnable {
    public final int caseIndex;
    public final v9 owner;

    public DeferredV9Call(v9 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                v9.b(owner);
                break;
            case 1:
                v9.c(owner);
                break;
            case 2:
                v9.a(owner);
                break;
            default:
                v9.e(owner);
        }
    }
}
