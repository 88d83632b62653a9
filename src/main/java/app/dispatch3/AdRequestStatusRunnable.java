/*
 * Defers one of two Ve callbacks: when run, it hands the stored target and ad request status to
 * Ve.a if type is 0 and to Ve.b for any other type.
 */
package app.dispatch3;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Ve;

public final class AdRequestStatusRunnable implements Runnable {
    public final int type;
    public final Ve target;
    public final InMobiAdRequestStatus status;

    public AdRequestStatusRunnable(Ve target, InMobiAdRequestStatus status, int type) {
        this.type = type;
        this.target = target;
        this.status = status;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                Ve.a(target, status);
                break;
            default:
                Ve.b(target, status);
                break;
        }
    }
}
