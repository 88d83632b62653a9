/*
 * Wraps three static Ve calls as a Runnable, with the index chosen at construction selecting which
 * one receives the stored owner.
 */
package app.dispatch3;

import com.inmobi.media.Ve;

public final class VeActionRunner implements Runnable {

    public final int caseIndex;

    public final Ve owner;

    public VeActionRunner(Ve owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Index 0 calls b and 1 calls a; any other value calls c.
        switch (caseIndex) {
            case 0:
                Ve.b(owner);
                return;
            case 1:
                Ve.a(owner);
                return;
            default:
                Ve.c(owner);
                return;
        }
    }
}
