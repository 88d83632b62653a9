/*
 * Defers a call that takes an F5 and a cc: run passes target and config to s.d when caseIndex is 0
 * and to s.b for any other value.
 */
package app.dispatch3;

import com.inmobi.media.F5;
import com.inmobi.media.cc;
import com.inmobi.media.s;

public final class DeferredSettingsCall implements Runnable {
    public final int caseIndex;
    public final F5 target;
    public final cc config;

    public DeferredSettingsCall(F5 target, cc config, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.config = config;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                s.d(target, config);
                break;
            default:
                s.b(target, config);
        }
    }
}
