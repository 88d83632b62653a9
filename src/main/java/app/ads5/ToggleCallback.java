/*
 * Wraps an AdPresenter as a Kotlin one-argument function whose invocation stops the presenter's
 * timer.
 */
package app.ads5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {
    public final int kind;
    public final AdPresenter target;

    @Override
    public final Object invoke(Object object) {

        // Any kind value leads to the same stopTimer(true) call, and the invoke argument is
        // ignored.
        switch(kind){
            case 0:
                target.stopTimer(true);
                break;
            default:
                target.stopTimer(true);
                break;
        }

        return Unit.INSTANCE;
    }

    public ToggleCallback(AdPresenter adPresenter, int n) {
        this.kind = n;
        this.target = adPresenter;
    }
}
