/*
 * Defers an R0 call that takes a U0 and a WeakReference: run passes both to R0.b when caseIndex is
 * 0 and to R0.a otherwise. The reference is forwarded as is; run never reads it.
 */
package app.dispatch3;

import com.inmobi.media.R0;
import com.inmobi.media.U0;

import java.lang.ref.WeakReference;

public final class DeferredWeakRefCall implements Runnable {
    public final int caseIndex;
    public final U0 owner;
    public final WeakReference reference;

    public DeferredWeakRefCall(U0 owner, WeakReference reference, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                R0.b(owner, reference);
                break;
            default:
                R0.a(owner, reference);
        }
    }
}
