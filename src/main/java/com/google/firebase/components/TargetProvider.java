package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.local.IidStore;

import app.reflect.PrivateLambdas;

public final class TargetProvider implements Provider {
    // Selects which call get() makes.
    public final int id;
    public final Object dBB86;

    public TargetProvider(Object target, int id) {
        this.id = id;
        this.dBB86 = target;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // Id 0 needs a String target, any other id a FirebaseApp; a mismatch throws
        // ClassCastException in get(), not at construction.
        switch (this.id) {
            case 0:
                // ComponentDiscovery's private discoverLazy lambda (the app build's d88B8)
                return PrivateLambdas.call(ComponentDiscovery.class, "lambda$discoverLazy$0", (String) this.dBB86);
            default:
                // FirebaseInstallations' private constructor lambda (the app build's dBB88) makes its IidStore
                return new IidStore((FirebaseApp) this.dBB86);
        }
    }
}
