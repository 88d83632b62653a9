/*
 * Wraps a VistatuActionFunction so it can run as a plain Function0. Each of the three variant
 * branches does the same thing: it runs the wrapped action and returns Unit, discarding any value
 * the action returns, such as the descriptor array from its variant 3.
 */
package actions;

import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VistatuInvokeFunction implements Function0 {
    public final VistatuActionFunction $action;
    public final int variant;

    public VistatuInvokeFunction(VistatuActionFunction vistatuActionFunction, int variant) {
        this.variant = variant;
        this.$action = vistatuActionFunction;
    }

    @Override
    public final Object invoke() {
        VistatuActionFunction vistatuActionFunction = this.$action;
        switch (this.variant) {
            case 0:
                vistatuActionFunction.invoke();
                return Unit.INSTANCE;
            case 1:
                vistatuActionFunction.invoke();
                return Unit.INSTANCE;
            default:
                vistatuActionFunction.invoke();
                return Unit.INSTANCE;
        }
    }
}
