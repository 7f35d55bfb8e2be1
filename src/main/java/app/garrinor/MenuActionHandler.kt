package app.garrinor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

@Suppress("UNCHECKED_CAST")
class MenuActionHandler(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The folder menu (FolderFragment): the same handling as the fragment's own menu.
            0 -> (owner as FolderFragment).viewModel.onMenuItemClick(value as Int)
            else -> {
                (owner as MutableState<TextFieldValue>).value =
                    value as TextFieldValue
            }
        }
    }
}
