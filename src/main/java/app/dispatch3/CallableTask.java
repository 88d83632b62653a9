/*
 * Bundles an owner, a key and an item object into one Callable whose type picks the static call
 * made by call(). Types 0 to 2 forward the three values to Rf, FirebaseFirestore or
 * FirestoreClient helpers. Every other type reads work data through the owner's database,
 * including the 3 fixed by the three-argument constructor. Casts happen only inside call(), so a
 * mismatched type and argument set fails there with ClassCastException rather than at
 * construction.
 */
package app.dispatch3;

import androidx.work.impl.WorkDatabase;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.TransactionOptions;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;
import com.inmobi.media.F5;
import com.inmobi.media.Rf;

import app.common.WorkProcessor;

import androidx.work.impl.model.WorkTagDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int type;
    public final Object owner;
    public final Object items;
    public final Object key;

    public CallableTask(WorkProcessor owner, ArrayList items, String key) {
        // Fixed at 3 so that call() takes the default branch.
        this.type = 3;
        this.owner = owner;
        this.items = items;
        this.key = key;
    }

    /**
     * Parameters run owner, key, items, type, while the other constructor takes items before key.
     */
    public CallableTask(Object owner, Object key, Object items, int type) {
        this.type = type;
        this.owner = owner;
        this.key = key;
        this.items = items;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                return Rf.a((Rf) owner, (String) key, (F5) items);
            case 1:
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) owner;
                return FirebaseFirestore.BBBd6(firebaseFirestore, (Transaction.Function) key, (com.google.firebase.firestore.core.Transaction) items);
            case 2:
                FirestoreClient firestoreClient = (FirestoreClient) owner;
                return FirestoreClient.dBB86((TransactionOptions) key, (Function) items, firestoreClient);
            default: {
                // Adds the entries found for the key to the given list, then returns the record looked up by the key.
                WorkProcessor workProcessor = (WorkProcessor) owner;
                WorkDatabase workDatabase = workProcessor.workDatabase;
                WorkTagDao dao = workDatabase.workTagDao();
                String str = ((String) key);
                java.util.List arrayList = dao.getTagsForWorkSpecId(str);
                ArrayList collection = ((ArrayList) items);
                // Mutates the caller's list in place, and each call appends again, so running the
                // task twice duplicates the tags.
                collection.addAll(arrayList);
                return workDatabase.workSpecDao().getWorkSpec(str);
            }
        }
    }
}
