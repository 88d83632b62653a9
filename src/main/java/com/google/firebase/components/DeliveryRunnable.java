package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class DeliveryRunnable implements Runnable {
    public final int d6B6;
    public final Object dBB6d;
    public final Object BddB8;

    /**
     * Types are not checked here; a mismatch throws ClassCastException only when run() executes.
     */
    public DeliveryRunnable(int id, Object first, Object second) {
        this.d6B6 = id;
        this.dBB6d = first;
        this.BddB8 = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 takes OptionalProvider and Provider, 1 LazySet and Provider, any other Map.Entry
        // and Event.
        switch (this.d6B6) {
            case 0:
                ((OptionalProvider) this.dBB6d).set((Provider) this.BddB8);
                return;
            case 1:
                ((LazySet) this.dBB6d).add((Provider) this.BddB8);
                return;
            default:
                ((EventHandler) ((Map.Entry) this.dBB6d).getKey()).handle((Event) this.BddB8);
                return;
        }
    }
}
