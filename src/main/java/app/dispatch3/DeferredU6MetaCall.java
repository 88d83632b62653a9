/*
 * Holds a u6 and an AdMetaInfo until run, which forwards both to u6.d88B6 when caseIndex is 0 and
 * to u6.d88B8 for every other value.
 */
package app.dispatch3;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.u6;

public final class DeferredU6MetaCall implements Runnable {
    public final int caseIndex;
    public final u6 owner;
    public final AdMetaInfo info;

    public DeferredU6MetaCall(u6 owner, AdMetaInfo info, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                u6.d88B6(owner, info);
                break;
            default:
                u6.d88B8(owner, info);
        }
    }
}
