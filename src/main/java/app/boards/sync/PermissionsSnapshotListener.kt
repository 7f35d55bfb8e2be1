package app.boards.sync

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hands each snapshot of the permissions addressed to the user to a list pass, which loads the
 * shared boards and emits the provider's list. A failed or empty event is ignored.
 */
class PermissionsSnapshotListener(
    private val provider: SharedBoardsProvider,
) : EventListener<QuerySnapshot> {

    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || value == null) return
        CoroutineScope(Dispatchers.Main).launch {
            SharedBoardsListCoroutine(provider, value).run(this)
        }
    }
}
