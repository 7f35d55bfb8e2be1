/*
 * Routes one value by mode. Mode 0 passes a TextFieldValue to the view model's title handler. Any
 * other mode stores an Offset into a MutableState.
 */
package app.ui.uploadvideo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel

class ItemNameOrValueHandler(
    private val target: Any,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(any: Any) {
        when (mode) {
            // The target and the argument must match the mode, or the casts throw
            // ClassCastException.
            0 -> {
                val editor = target as AddUploadVideoViewModel
                val textValue = any as TextFieldValue
                editor.uploadViewModel.onTitleChanged(textValue)
            }
            else -> {
                val state = target as MutableState<Offset>
                state.value = any as Offset
            }
        }
    }
}
