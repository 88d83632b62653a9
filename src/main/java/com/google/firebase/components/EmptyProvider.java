package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptyProvider implements Provider {
    // Selects which value get() returns.
    public final int id;

    public EmptyProvider(int id) {
        this.id = id;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // Id 0 returns the OptionalProvider value; any other id returns an immutable empty set.
        switch (this.id) {
            case 0:
                // OptionalProvider's private empty-provider lambda (the app build's d88B8) returns null
                return null;
            default:
                return Collections.emptySet();
        }
    }
}
