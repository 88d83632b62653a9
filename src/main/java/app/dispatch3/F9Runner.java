/*
 * Wraps three static f9 calls as a Runnable, with the index chosen at construction selecting which
 * one receives the stored owner.
 */
package app.dispatch3;

import com.inmobi.media.f9;

public final class F9Runner implements Runnable {

    public final int caseIndex;

    public final f9 owner;

    public F9Runner(f9 owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Index 0 calls BdB8 and 1 calls d88B8; any other value calls d88B6.
        switch (caseIndex) {
            case 0:
                f9.BdB8(owner);
                return;
            case 1:
                f9.d88B8(owner);
                return;
            default:
                f9.d88B6(owner);
                return;
        }
    }
}
