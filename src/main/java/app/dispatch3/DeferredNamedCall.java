/*
 * Defers one of three B6_2 calls that take owner and a String: caseIndex 0 selects B6_2.a, 1
 * selects B6_2.c, and any other value selects B6_2.b.
 */
package app.dispatch3;

import com.inmobi.media.B6_2;

public final class DeferredNamedCall implements Runnable {
    public final int caseIndex;
    public final B6_2 owner;
    public final String name;

    public DeferredNamedCall(B6_2 owner, String name, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                B6_2.a(owner, name);
                break;
            case 1:
                // Case 1 maps to c, not b; b is reached only through the default.
                B6_2.c(owner, name);
                break;
            default:
                B6_2.b(owner, name);
        }
    }
}
