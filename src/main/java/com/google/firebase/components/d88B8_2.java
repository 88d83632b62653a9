package com.google.firebase.components;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;

public final class d88B8_2 implements ComponentFactory {
    // Selects which factory create() calls.
    public final int d88B8;
    public final Object dBB86;

    /**
     * The target is passed on to whichever factory the id selects.
     */
    public d88B8_2(Object target, int id) {
        this.d88B8 = id;
        this.dBB86 = target;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Ids 0 to 4 pick a Component call; any other id casts the target to CrashlyticsRegistrar,
        // so a different target throws ClassCastException.
        switch (this.d88B8) {
            case 0:
                return Component.BBB(this.dBB86, componentContainer);
            case 1:
                return Component.dBB88(this.dBB86, componentContainer);
            case 2:
                return Component.d88B6(this.dBB86, componentContainer);
            case 3:
                return Component.dBB86(this.dBB86, componentContainer);
            case 4:
                return Component.d88B8(this.dBB86, componentContainer);
            default:
                return CrashlyticsRegistrar.d88B8((CrashlyticsRegistrar) this.dBB86, componentContainer);
        }
    }
}
