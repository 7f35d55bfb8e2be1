package app.pages

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.paywall.editor.EditorAction
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneButtonCreationData
import kotlinx.coroutines.CoroutineScope

/**
 * Done callback of the phone button screen: saves the button (new when [FolderItem] is null) once
 * the page may be changed, through [PageFragment.requireNameThen].
 */
internal class SavePhoneButtonAction(
    private val fragment: PageFragment,
    private val viewModel: PagesViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val data: PhoneButtonCreationData,
    private val dialogState: MutableState<EditorAction>,
) : suspend (FolderItem?, PhoneButtonCreationData, String, String, String) -> Unit {
    override suspend fun invoke(item: FolderItem?, buttonData: PhoneButtonCreationData, name: String, phoneNumber: String, message: String) {
        val action = ButtonLinkAction(viewModel, phoneNumber, buttonData, message, item?.id, name, dialogState, fragment)
        fragment.requireNameThen(viewModel, scope, snackbarHostState, action)
    }
}
