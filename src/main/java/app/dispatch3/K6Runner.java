/*
 * Wraps two static K6 calls as a Runnable: index 0 runs a on the stored owner and any other index
 * runs b.
 */
package app.dispatch3;

import com.inmobi.media.K6;

public final class K6Runner implements Runnable {

    public final int caseIndex;

    public final K6 owner;

    public K6Runner(K6 owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                K6.a(owner);
                return;
            default:
                K6.b(owner);
                return;
        }
    }
}
