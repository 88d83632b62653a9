/*
 * Bundles an Sf owner with Wc, Fc and yc values so that Ec.b or Ec.a can run later as a Runnable.
 * Index 0 picks b and any other index picks a, and both receive the four values in the same order.
 */
package app.dispatch3;

import com.inmobi.media.Ec;
import com.inmobi.media.Fc;
import com.inmobi.media.Sf;
import com.inmobi.media.Wc;
import com.inmobi.media.yc;

public final class EcTaskRunner implements Runnable {

    public final int caseIndex;

    public final Wc arg1;

    public final Fc arg2;

    public final Sf owner;

    public final yc arg3;

    /**
     * Parameters follow the call order used in run(), with the index last.
     */
    public EcTaskRunner(Sf owner, Wc arg1, Fc arg2, yc arg3, int i) {
        this.caseIndex = i;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Ec.b(owner, arg1, arg2, arg3);
                return;
            default:
                Ec.a(owner, arg1, arg2, arg3);
                return;
        }
    }
}
