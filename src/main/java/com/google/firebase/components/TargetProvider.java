package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.local.IidStore;

import app.reflect.PrivateLambdas;

public final class TargetProvider implements Provider {
    // Selects which call get() makes.
    public final int id;
    public final Object target;

    public TargetProvider(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // Id 0 needs a String target, any other id a FirebaseApp; a mismatch throws
        // ClassCastException in get(), not at construction.
        switch (this.id) {
            case 0:
                // ComponentDiscovery's private discoverLazy lambda (the app build's d88B8)
                return PrivateLambdas.call(ComponentDiscovery.class, "lambda$discoverLazy$0", (String) this.target);
            default:
                // FirebaseInstallations' private constructor lambda (the app build's dBB88) makes its IidStore
                return new IidStore((FirebaseApp) this.target);
        }
    }
}
