package app.profile

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.profile.state.ProfileUiState
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.onBoardNameChangedAndNotify

/**
 * kind 0: stores the picked image URI string in [ProfileUiState.pickedUri]
 * and revalidates the form.
 * Any other kind: forwards the text field value to the new board screen.
 */
class ImageUriUpdater(
    private val kind: Int,
    private val uri: Any,    // Uri | (String) -> Unit
    private val viewModel: Any    // ProfileViewModel | MutableState
) : (Any?) -> Any? {

    /**
     * What uri and viewModel hold depends on kind; casts throw when they don't match it.
     */
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> {
                val state = p0 as ProfileUiState
                val pickedUri = uri as Uri
                val vm = viewModel as ProfileViewModel
                // Writes pickedUri and leaves image unchanged; validation reads name and image
                // from the ViewModel's state.
                state.copy(
                    pickedUri = pickedUri.toString(),
                    isFormValid = vm.isFormValid())
            }
            else -> {
                // Only the raw Function1 type is checked at runtime; its type arguments are not.
                val callback = uri as Function1<*, *>
                @Suppress("UNCHECKED_CAST")
                val nameState = viewModel as MutableState<String>
                // Kinds other than 0 need a TextFieldValue argument, or the cast throws.
                val textFieldValue = p0 as TextFieldValue
                onBoardNameChangedAndNotify(callback, nameState, textFieldValue)
            }
        }
}
