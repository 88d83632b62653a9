/*
 * Wraps three static yc calls as a Runnable, with the index chosen at construction selecting which
 * one receives the stored owner.
 */
package app.dispatch3;

import com.inmobi.media.yc;

public final class YcRunner implements Runnable {

    public final int caseIndex;

    public final yc owner;

    public YcRunner(yc owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Index 0 calls a and 1 calls c; any other value calls b.
        switch (caseIndex) {
            case 0:
                yc.a(owner);
                return;
            case 1:
                yc.c(owner);
                return;
            default:
                yc.b(owner);
                return;
        }
    }
}
