/*
 * Coroutine body that waits 100 ms, then reads the name and URL fields and passes them, with the
 * current folder's id, to onSave.
 */
package addbutton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AddLinkSaveCoroutine(
    val onSave: (String, String, String?) -> Unit,
    val currentFolder: FolderItem?,
    val nameState: MutableState<TextFieldValue>,
    val defaultNamePlaceHolder: String,
    val urlState: MutableState<TextFieldValue>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The states are read after the delay, so any edits made during the wait are the ones
        // saved.
        delay(100L)
        val string = nameState.value.text
        // An empty name falls back to the placeholder.
        val name = if (string.length == 0) defaultNamePlaceHolder else string
        val string2 = urlState.value.text
        val folder = currentFolder
        // With no current folder, onSave receives a null id.
        val id = if (folder != null) folder.id else null
        onSave(name, string2, id)
    }
}
