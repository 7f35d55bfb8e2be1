/*
 * Maps Firestore document snapshots to User objects. Each collect wraps the downstream collector
 * in UserMapCollector, which converts every snapshot and forwards it in order.
 */
package app.data.user

import co.selnenia.blisskeyboard.data.repository.user.model.User
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserFlow(private val upstream: Flow<DocumentSnapshot>) : Flow<User?> {
    class UserMapCollector(private val collector: FlowCollector<User?>) : FlowCollector<DocumentSnapshot> {
        override suspend fun emit(value: DocumentSnapshot) {

            // toObject returns null for a document that does not exist, so downstream gets null
            // rather than an error.
            val user = value.toObject(User::class.java)

            collector.emit(user)

        }
    }

    override suspend fun collect(collector: FlowCollector<User?>) {
        upstream.collect(UserMapCollector(collector))
    }
}
