/*
 * Wraps an AdPlacement as a Kotlin one-argument function whose invocation resets the placement.
 */
package app.ads5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivateCallback implements Function1 {
    public final int kind;
    public final AdPlacement target;

    @Override
    public final Object invoke(Object object) {

        // Any kind value leads to the same reset(true) call, and the invoke argument is ignored.
        switch(kind){
            case 0:
                target.reset(true);
                break;
            default:
                target.reset(true);
                break;
        }

        return Unit.INSTANCE;
    }

    public ActivateCallback(AdPlacement adPlacement, int n) {
        this.kind = n;
        this.target = adPlacement;
    }
}
