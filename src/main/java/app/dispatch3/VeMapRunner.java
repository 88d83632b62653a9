/*
 * Defers one of two Ve calls that take the owner and a Map: index 0 calls a, and any other index
 * calls b.
 */
package app.dispatch3;

import com.inmobi.media.Ve;

import java.util.Map;

public final class VeMapRunner implements Runnable {

    public final int caseIndex;

    public final Map arg1;

    public final Ve owner;

    public VeMapRunner(Ve owner, Map map, int i) {
        this.caseIndex = i;
        this.owner = owner;
        // The map reference is stored as given, so changes the caller makes before run() are seen
        // by the target.
        this.arg1 = map;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Ve.a(owner, arg1);
                return;
            default:
                Ve.b(owner, arg1);
                return;
        }
    }
}
