/*
 * Wraps three static d8_2 calls as a Runnable, with the index chosen at construction selecting the
 * call made on the stored owner.
 */
package app.dispatch3;

import com.inmobi.media.d8_2;

public final class D8Runner implements Runnable {

    public final int caseIndex;

    public final d8_2 owner;

    public D8Runner(d8_2 owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Index 0 calls d and 1 calls b; any other value calls a.
        switch (caseIndex) {
            case 0:
                d8_2.d(owner);
                return;
            case 1:
                d8_2.b(owner);
                return;
            default:
                d8_2.a(owner);
                return;
        }
    }
}
