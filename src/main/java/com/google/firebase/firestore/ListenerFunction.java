/*
 * Carries what a snapshot listener registration needs: a target, listen options, an async listener
 * and an Activity. It hands all four, with the FirestoreClient from apply, to DocumentReference or
 * Query. The kind decides which class handles the registration and how the target is cast.
 */
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

public final class ListenerFunction implements Function {
    public final int kind;

    public ListenerFunction(Object obj, EventManager.ListenOptions listenOptions, AsyncEventListener asyncEventListener, Activity activity, int i) {
        this.kind = i;
        this.target = obj;
        this.options = listenOptions;
        this.listener = asyncEventListener;
        this.activity = activity;
    }

    public final AsyncEventListener listener;
    public final Object target;
    public final Activity activity;
    public final EventManager.ListenOptions options;

    @Override // com.google.firebase.firestore.util.Function
    public final Object apply(Object obj) {
        // For kind 0 the target must be a com.google.firebase.firestore.core.Query, not the public
        // Query. Every other kind casts it to the public Query type of this package.
        switch (this.kind) {
            case 0:
                return DocumentReference.BBB((com.google.firebase.firestore.core.Query) this.target, this.options, this.listener, this.activity, (FirestoreClient) obj);
            default:
                return Query.d88B8((Query) this.target, this.options, this.listener, this.activity, (FirestoreClient) obj);
        }
    }
}
