// Stand-in for the unserved firebase-firestore library: its Kotlin extensions (Firebase.firestore,
// DocumentReference.snapshots()) over the in-memory store.
@file:JvmName("FirestoreKt")

package com.google.firebase.firestore

import com.google.firebase.Firebase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()

/** Emits the document now and on each change; an error ends the flow. */
fun DocumentReference.snapshots(): Flow<DocumentSnapshot> = callbackFlow {
    val registration = addSnapshotListener { snapshot, error ->
        if (error != null) close(error) else if (snapshot != null) trySend(snapshot)
    }
    awaitClose { registration.remove() }
}
