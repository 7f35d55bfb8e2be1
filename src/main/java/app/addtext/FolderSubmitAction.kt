/*
 * Keyboard action handler that passes the current title, the description and the folder's id to
 * onSubmit. An empty title makes the action do nothing. The KeyboardActionScope argument is not
 * used.
 */
package app.addtext

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class FolderSubmitAction(
    val onSubmit: (title: String, description: String, folderId: String?) -> Unit,
    val folder: FolderItem?,
    val textState: MutableState<String>,
    val descriptionState: MutableState<String>,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(actions: KeyboardActionScope) {
        // Only the title is checked, so an empty description is still submitted, and a blank title
        // of spaces counts as non-empty.
        if (textState.value.isNotEmpty()) {
            onSubmit(
                textState.value,
                descriptionState.value,
                folder?.id
            )
        }
    }

}
