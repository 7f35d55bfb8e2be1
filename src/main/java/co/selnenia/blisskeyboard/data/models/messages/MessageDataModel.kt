/*
 * Holds one message as mutable, nullable fields: nested models for title and text, the sender, and
 * folder content and URLs, plus a Firebase Timestamp for time and reactions as a string-to-count
 * map.
 */
package co.selnenia.blisskeyboard.data.models.messages

import co.selnenia.blisskeyboard.data.models.newinfra.NIFolderContent
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolderUrls
import com.google.firebase.Timestamp

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, which
 * reflection-based mappers such as Firestore object conversion need.
 */
data class MessageDataModel(
        var id: String? = null,
        var node: String? = null,
        var properties: MessagePropertiesDataModel? = null,
        var content: NIFolderContent? = null,
        var urls: NIFolderUrls? = null,
        var sender: MessageSender? = null,
        var time: Timestamp? = null,
        var type: String? = null,
        var isRead: Boolean? = null,
        var boardEmoji: String? = null,
        var boardTitle: String? = null,
        var boardOwnerId: String? = null,
        var viewCount: Int? = null,
        var hasWriteAccess: Boolean? = null,
        var userReactions: List<String>? = null,
        var reactions: Map<String, Int>? = null
)
