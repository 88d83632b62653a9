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
                int i = VistatuActivity.DEFAULT_MODE;
                vistatuActionFunction.invoke();
                return Unit.INSTANCE;
            case 1:
                int i2 = VistatuActivity.DEFAULT_MODE;
                vistatuActionFunction.invoke();
                return Unit.INSTANCE;
            default:
                int i3 = VistatuActivity.DEFAULT_MODE;
                vistatuActionFunction.invoke();
                return Unit.INSTANCE;
        }
    }
}
