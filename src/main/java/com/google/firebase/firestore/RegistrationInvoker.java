/*
 * Exposes a ListenerRegistration as a Kotlin no-argument function, so invoking it forwards the
 * stored registration to a helper on one of the two snapshots classes.
 */
package com.google.firebase.firestore;

import kotlin.jvm.functions.Function0;

public final class RegistrationInvoker implements Function0 {
    public final int kind;

    public RegistrationInvoker(ListenerRegistration listenerRegistration, int i) {
        this.kind = i;
        this.registration = listenerRegistration;
    }

    public final ListenerRegistration registration;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 uses the FirestoreKt$snapshots$1 helper and every other kind uses
        // FirestoreKt$snapshots$2.
        switch (this.kind) {
            case 0:
                return FirestoreKt$snapshots$1.d88B8(this.registration);
            default:
                return FirestoreKt$snapshots$2.dBB86(this.registration);
        }
    }
}
