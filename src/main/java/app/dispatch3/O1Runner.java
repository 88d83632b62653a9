/*
 * Wraps five static O1 calls as a Runnable, with the index chosen at construction selecting which
 * one receives the stored owner.
 */
package app.dispatch3;

import com.inmobi.media.O1;

public final class O1Runner implements Runnable {

    public final int caseIndex;
    public final O1 owner;

    public O1Runner(O1 owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Indexes 0 to 3 map to d, c, e and g; any other value calls f.
        switch (caseIndex) {
            case 0:
                O1.d(owner);
                return;
            case 1:
                O1.c(owner);
                return;
            case 2:
                O1.e(owner);
                return;
            case 3:
                O1.g(owner);
                return;
            default:
                O1.f(owner);
                return;
        }
    }
}
