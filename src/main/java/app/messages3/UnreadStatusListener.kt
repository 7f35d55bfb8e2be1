/*
 * Rebuilds the repository's per-board read status from the user's unread-messages documents on
 * each snapshot, then republishes messages so their read flags follow.
 */
package app.messages3

import analytics2.AnalyticsHelper
import app.analytics2.AndroidIssueEvent
import co.selnenia.blisskeyboard.data.models.messages.MessageReadStatus
import com.google.firebase.Timestamp
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

//Listener for users/uid/settings/content/unread-messages
class UnreadStatusListener(private val repository: MessagesRepositoryImpl):  EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        val snapshot = value
        // On error the previous readStatuses are kept and nothing is republished.
        if (error != null) {
            AnalyticsHelper.logAnalyticsEvent(
                AndroidIssueEvent(
                    "Error subscribing to ordering info: ${error.localizedMessage}"
                ),
                false
            )
            return
        }
        if (snapshot != null) {
            val updates = snapshot.documents
            if (!updates.isNullOrEmpty()) {
                // The map is replaced, not merged, so a board whose document vanished loses its
                // status. Each document id is the board key; its after, messages and reactions
                // fields become one MessageReadStatus.
                repository.readStatuses = java.util.HashMap()
                updates.toTypedArray().forEach { update ->
                    val boardId = update.id
                    val after = update.data!!["after"] as Timestamp?
                    val messages = update.data!!["messages"] as ArrayList<String>?
                    val reactions = update.data!!["reactions"] as Map<String, ArrayList<String>>?
                    repository.readStatuses?.put(
                        boardId,
                        MessageReadStatus(after, messages, reactions)
                    )
                }
            } else repository.readStatuses = null
        } else repository.readStatuses = null
        // Skipped while no messages are loaded; when readStatuses was set to null above, every
        // message is published as unread.
        if (repository.messages.isNotEmpty()) repository.publishMessagesState()
    }
}
