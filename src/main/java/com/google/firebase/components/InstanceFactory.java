package com.google.firebase.components;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;

public final class InstanceFactory implements ComponentFactory {
    // Selects which factory create() calls.
    public final int id;
    public final Object target;

    /**
     * The target is passed on to whichever factory the id selects.
     */
    public InstanceFactory(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Ids 0 to 4 are Component's private of/intoSet lambdas (the app build's BBB, dBB88, d88B6,
        // dBB86, d88B8), each returning the instance it was given; any other id casts the target to
        // CrashlyticsRegistrar, so a different target throws ClassCastException.
        switch (this.id) {
            case 0:
                return this.target;
            case 1:
                return this.target;
            case 2:
                return this.target;
            case 3:
                return this.target;
            case 4:
                return this.target;
            default:
                return CrashlyticsRegistrar.d88B8((CrashlyticsRegistrar) this.target, componentContainer);
        }
    }
}
