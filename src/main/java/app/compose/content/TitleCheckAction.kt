/*
 * Compares expectedTitle with the view model's title. If they differ, it sets showDialog to true;
 * if they match, it runs onSameTitle instead.
 */
package app.compose.content

import androidx.compose.runtime.MutableState
import board.editor.CalvoRiaUiState

private fun TitleCheckAction(
    expectedTitle: String,
    viewModel: CalvoRiaUiState,
    onSameTitle: () -> Unit,
    showDialog: MutableState<Boolean>
) {
    if (expectedTitle != viewModel.title) {
        showDialog.value = true
    } else {
        onSameTitle()
    }
}
