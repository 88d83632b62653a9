/*
 * Defers a call that takes a Kotlin Function1 and an Ob: run passes both to Ib.a for caseIndex 0,
 * to Ob.a for 1, and to Ob.b for every other value, including negative ones.
 */
package app.dispatch3;

import com.inmobi.media.Ib;
import com.inmobi.media.Ob;

import kotlin.jvm.functions.Function1;

public final class DeferredFunctionCall implements Runnable {
    public final int caseIndex;
    public final Function1 function;
    public final Ob owner;

    public DeferredFunctionCall(Function1 function, Ob owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Ib.a(function, owner);
                break;
            case 1:
                Ob.a(function, owner);
                break;
            default:
                Ob.b(function, owner);
        }
    }
}
