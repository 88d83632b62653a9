package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

/**
 * Implements two unrelated callbacks, so one instance can be passed for either.
 */
public final class PassThroughCallbacks implements Deferred.DeferredHandler, ComponentRegistrarProcessor {
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        // OptionalProvider's private handler lambda (the app build's BBB) does nothing with the provider
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Applies no filtering to the registrar's components.
        return componentRegistrar.getComponents();
    }
}
