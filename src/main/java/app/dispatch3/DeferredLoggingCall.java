/*
 * Defers a call on B6_2 with a flag and a name: run hands owner, flag and name to B6_2.a when
 * caseIndex is 0 and to B6_2.b for any other value.
 */
package app.dispatch3;

import com.inmobi.media.B6_2;

public final class DeferredLoggingCall implements Runnable {
    public final int caseIndex;
    public final B6_2 owner;
    public final boolean flag;
    public final String name;

    public DeferredLoggingCall(B6_2 owner, boolean flag, String name, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.flag = flag;
        this.name = name;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                B6_2.a(owner, flag, name);
                break;
            default:
                B6_2.b(owner, flag, name);
        }
    }
}
