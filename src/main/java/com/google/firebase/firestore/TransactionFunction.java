/*
 * Holds a FirebaseFirestore, an Executor and the caller's Transaction.Function. When applied to a
 * core transaction, it passes all four to FirebaseFirestore.BdB8 and returns that call's result.
 * It has one fixed behaviour and no kind code.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.util.Function;

import java.util.concurrent.Executor;

public final class TransactionFunction implements Function {
    public TransactionFunction(FirebaseFirestore firebaseFirestore, Executor executor, Transaction.Function function) {
        this.firestore = firebaseFirestore;
        this.executor = executor;
        this.function = function;
    }

    public final Executor executor;
    public final FirebaseFirestore firestore;
    public final Transaction.Function function;

    @Override // com.google.firebase.firestore.util.Function
    public final Object apply(Object obj) {
        return FirebaseFirestore.BdB8(this.firestore, this.executor, this.function, (com.google.firebase.firestore.core.Transaction) obj);
    }
}
