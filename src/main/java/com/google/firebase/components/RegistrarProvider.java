package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class RegistrarProvider implements Provider {
    // Selects which call get() makes.
    public final int id;
    public final ComponentRegistrar registrar;

    public RegistrarProvider(ComponentRegistrar componentRegistrar, int id) {
        this.id = id;
        this.registrar = componentRegistrar;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // Only id 0 takes the first call; every other id, negatives included, falls to the Builder
        // call.
        switch (this.id) {
            case 0:
                // ComponentRuntime's private toProviders lambda (the app build's BBB) returns the registrar
                return this.registrar;
            default:
                // Builder's private addComponentRegistrar lambda (the app build's d88B8) returns the registrar
                return this.registrar;
        }
    }
}
