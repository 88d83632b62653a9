/*
 * Wraps four static s6 calls as a Runnable, with the index chosen at construction selecting which
 * one receives the stored owner.
 */
package app.dispatch3;

import com.inmobi.media.s6;

public final class S6Runner implements Runnable {

    public final int caseIndex;

    public final s6 owner;

    public S6Runner(s6 owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Indexes 0, 1 and 2 map to c, e and d; any other value calls b.
        switch (caseIndex) {
            case 0:
                s6.c(owner);
                return;
            case 1:
                s6.e(owner);
                return;
            case 2:
                s6.d(owner);
                return;
            default:
                s6.b(owner);
                return;
        }
    }
}
