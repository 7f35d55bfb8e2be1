/*
 * Waits briefly, then reads both fields and passes the label, the link text and the folder id (or
 * null without a folder item) to onSubmit.
 */
package addbutton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SubmitLinkButtonCoroutine(
    val onSubmit: (label: String, text: String, folderId: String?) -> Unit,
    val folderItem: FolderItem?,
    val nameState: MutableState<TextFieldValue>,
    val defaultName: String,
    val urlState: MutableState<TextFieldValue>
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both states are read only after this 100 ms wait, so edits made during it are included.
        delay(100)

        // Only an empty name falls back to defaultName; a name of spaces is kept.
        val label: String = nameState.value.text.takeIf { it.isNotEmpty() } ?: defaultName
        val text: String = urlState.value.text

        val folderId: String? = folderItem?.id

        onSubmit(label, text, folderId)
    }
}
