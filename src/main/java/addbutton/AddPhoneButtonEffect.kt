/*
 * Moves focus to one of two requesters, chosen by whether a folder item is present. After 100 ms
 * it asks the keyboard controller to show, and a null controller skips that step.
 */
package addbutton

import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.delay
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusRequester

internal class AddPhoneButtonEffect(
    private val folderItem: FolderItem?,
    private val nullFolderAction: FocusRequester,
    private val folderAction: FocusRequester,
    private val callback: SoftwareKeyboardController?
) {

    suspend fun invoke() {
        when {
            folderItem == null -> nullFolderAction.requestFocus()
            else -> folderAction.requestFocus()
        }
        delay(100)
        callback?.show()
    }
}
