/*
 * Wraps one deferred call as a Runnable, with first as the receiver and second as the argument,
 * and id choosing which call run() makes.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class DeliveryRunnable implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;

    public DeliveryRunnable(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                ((OptionalProvider) this.first).set((Provider) this.second);
                return;
            case 1:
                ((LazySet) this.first).add((Provider) this.second);
                return;
            // Every id other than 0 and 1 takes this branch, so first must be a Map.Entry keyed by
            // an EventHandler and second an Event, or a cast throws ClassCastException.
            default:
                ((EventHandler) ((Map.Entry) this.first).getKey()).handle((Event) this.second);
                return;
        }
    }
}
