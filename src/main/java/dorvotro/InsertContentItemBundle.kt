/*
 * Immutable value for one board item to insert: its kind, optional text, image and size, content
 * type, owning ids, and optional form or profile.
 */
package dorvotro

import app.menu.BoardItemKind
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.Profile

data class InsertContentItemBundle (
    val actionType: BoardItemKind,
    val title: String?,
    val text: String?,
    val image: String?,
    val imageHeight: Int?,
    val imageWidth: Int?,
    val contentType: ContentType,
    val itemId: String,
    val boardId: String,
    val folderId: String,
    val ownerId: String,
    val form: Form?,
    val profile: Profile?
)
