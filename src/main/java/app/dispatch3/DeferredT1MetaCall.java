/*
 * Holds a T1 and an AdMetaInfo until run, which forwards them to T1.BBB for caseIndex 0 and to
 * T1.d88B8 for every other caseIndex.
 */
package app.dispatch3;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.T1;

public final class DeferredT1MetaCall implements Runnable {
    public final int caseIndex;
    public final T1 owner;
    public final AdMetaInfo info;

    public DeferredT1MetaCall(T1 owner, AdMetaInfo info, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                T1.BBB(owner, info);
                break;
            default:
                T1.d88B8(owner, info);
        }
    }
}
