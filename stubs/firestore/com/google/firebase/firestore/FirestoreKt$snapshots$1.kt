// Stand-in for Firebase Firestore (not served): the DocumentSnapshot flow of its snapshots() (FirestoreKt.snapshots).
// The members are the app build's names for the bodies of its lambdas.
package com.google.firebase.firestore

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

@Suppress("ClassName")
object `FirestoreKt$snapshots$1` {

    /** When the flow closes, removes the registration. */
    @JvmStatic
    fun d88B8(registration: ListenerRegistration): Any {
        registration.remove()
        return Unit
    }

    /** Sends each snapshot into the flow; an error cancels it. */
    @JvmStatic
    fun dBB86(scope: ProducerScope<DocumentSnapshot>, snapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            scope.cancel("Error getting snapshots", error)
        } else if (snapshot != null) {
            scope.trySendBlocking(snapshot)
        }
    }
}
