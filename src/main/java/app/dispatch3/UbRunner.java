/*
 * Wraps two static Ub calls as a Runnable: index 0 runs a on the stored owner and any other index
 * runs b.
 */
package app.dispatch3;

import com.inmobi.media.Ub;

public final class UbRunner implements Runnable {

    public final int caseIndex;
    public final Ub owner;

    public UbRunner(Ub owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Ub.a(owner);
                return;
            default:
                Ub.b(owner);
                return;
        }
    }
}
