// Stand-in for Firebase Firestore (not served): the QuerySnapshot flow of its snapshots() (FirestoreKt.snapshots).
// The members are the app build's names for the bodies of its lambdas.
package com.google.firebase.firestore

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

@Suppress("ClassName")
object `FirestoreKt$snapshots$2` {

    /** When the flow closes, removes the registration. */
    @JvmStatic
    fun dBB86(registration: ListenerRegistration): Any {
        registration.remove()
        return Unit
    }

    /** Sends each snapshot into the flow; an error cancels it. */
    @JvmStatic
    fun d88B8(scope: ProducerScope<QuerySnapshot>, snapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            scope.cancel("Error getting snapshots", error)
        } else if (snapshot != null) {
            scope.trySendBlocking(snapshot)
        }
    }
}
