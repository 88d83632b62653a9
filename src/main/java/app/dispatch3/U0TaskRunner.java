/*
 * Wraps three calls on a U0 owner as a Runnable. Indexes 0 and 1 go to static M0 methods, while
 * any other index calls U0.e.
 */
package app.dispatch3;

import com.inmobi.media.M0;
import com.inmobi.media.U0;

public final class U0TaskRunner implements Runnable {

    public final int caseIndex;

    public final U0 owner;

    public U0TaskRunner(U0 owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Index 0 calls M0.a and 1 calls M0.b; all other values reach U0.e.
        switch (caseIndex) {
            case 0:
                M0.a(owner);
                return;
            case 1:
                M0.b(owner);
                return;
            default:
                U0.e(owner);
                return;
        }
    }
}
