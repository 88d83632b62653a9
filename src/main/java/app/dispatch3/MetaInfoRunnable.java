/*
 * Defers one of two f9 callbacks: when run, it passes the stored target and ad meta info to
 * f9.dBB86 if type is 0 and to f9.dBB88 otherwise.
 */
package app.dispatch3;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.f9;

public final class MetaInfoRunnable implements Runnable {
    public final int type;
    public final f9 target;
    public final AdMetaInfo info;

    public MetaInfoRunnable(f9 target, AdMetaInfo info, int type) {
        this.type = type;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                f9.dBB86(target, info);
                break;
            default:
                f9.dBB88(target, info);
                break;
        }
    }
}
