/*
 * Passes a WeakReference itself, not its referent, to one of two static N8 calls. Because of this,
 * the runner does not keep the target reachable while it waits to run.
 */
package app.dispatch3;

import com.inmobi.media.N8;

import java.lang.ref.WeakReference;

public final class WeakRefRunner implements Runnable {

    public final int caseIndex;

    public final WeakReference owner;

    public WeakRefRunner(WeakReference weakReference, int i) {
        this.caseIndex = i;
        this.owner = weakReference;
    }

    @Override
    public final void run() {
        // Index 0 calls b; any other value calls a.
        switch (caseIndex) {
            case 0:
                N8.b(owner);
                return;
            default:
                N8.a(owner);
                return;
        }
    }
}
