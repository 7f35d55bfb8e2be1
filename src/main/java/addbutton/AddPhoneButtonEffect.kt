package addbutton

import I0.V1_2
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.delay
import ui.compose.B_2

internal class AddPhoneButtonEffect(
    private val folderItem: FolderItem?,
    private val nullFolderAction: B_2,
    private val folderAction: B_2,
    private val callback: V1_2?
) {

    suspend fun invoke() {
        when {
            folderItem == null -> nullFolderAction.b()
            else -> folderAction.b()
        }
        // The callback runs 100 ms after whichever folder action ran, and is skipped when null.
        delay(100)
        callback?.a()
    }
}
