/*
 * Zero-argument callback that forwards a GeofenceArea to the listener held by an Embfere owner.
 * The listener is read at call time, not captured, so whichever listener is installed when the
 * call runs is the one used, and a null listener makes the call a no-op.
 */
package app.ui2;

import lormevo.auggruit.flashorit.aversen.rentevai.Embfere;

import app.ads4.AdCallbackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Embfere owner;
    public final GeofenceArea area;

    public CallbackAction(Embfere owner, GeofenceArea area, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.area = area;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        GeofenceArea geofenceArea = this.area;
        Embfere embfere = this.owner;
        // Kind 0 and every other value take the same path: forward the area, then return Unit.
        switch (i) {
            case 0:
                AdCallbackHandler adCallbackHandler = embfere.listener;
                if (adCallbackHandler != null) {
                    adCallbackHandler.launchAction(geofenceArea);
                }
                return Unit.INSTANCE;
            default:
                AdCallbackHandler adCallbackHandler2 = embfere.listener;
                if (adCallbackHandler2 != null) {
                    adCallbackHandler2.launchAction(geofenceArea);
                }
                return Unit.INSTANCE;
        }
    }
}
