/*
 * Holds a G1 and an AdMetaInfo until run, which passes them to G1.a when caseIndex is 0 and to
 * G1.b for every other caseIndex, including negative ones.
 */
package app.dispatch3;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.G1;

public final class DeferredMetaInfoCall implements Runnable {
    public final int caseIndex;
    public final G1 owner;
    public final AdMetaInfo info;

    public DeferredMetaInfoCall(G1 owner, AdMetaInfo info, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                G1.a(owner, info);
                break;
            default:
                G1.b(owner, info);
        }
    }
}
