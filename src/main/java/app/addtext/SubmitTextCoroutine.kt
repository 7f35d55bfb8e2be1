/*
 * Hides the keyboard when a controller is given, waits 100 ms, then submits the field's trimmed
 * text with the folder's id, or null when there is no folder.
 */
package app.addtext

import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.delay
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

suspend fun SubmitTextCoroutine(
    callback: SoftwareKeyboardController?,
    onSubmit: (text: String, folderId: String?) -> Unit,
    folder: FolderItem?,
    textState: MutableState<TextFieldValue>
) {
    callback?.hide()
    delay(100)
    // The text is trimmed, so "  note " is submitted as "note". An empty or blank field is still
    // submitted as "".
    onSubmit(
        textState.value.text.trim(),
        folder?.id
    )
}
