/*
 * Handles the text field's keyboard action. It first hides the keyboard and clears focus, then
 * checks the URL text with validator. Valid text starts AddLinkSaveCoroutine in scope, which saves
 * after a delay. Invalid text sets errorState and gives focus back to the field through
 * focusRequester.
 */
package addbutton

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class PageKeyboardActions(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val validator: (String) -> Boolean,
    val scope: CoroutineScope,
    val focusRequester: FocusRequester,
    val textState: MutableState<TextFieldValue>,
    val onSave: (String, String, String?) -> Unit,
    val currentFolder: FolderItem?,
    val nameState: MutableState<TextFieldValue>,
    val defaultNamePlaceHolder: String,
    val errorState: MutableState<Boolean>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        keyboardController?.hide()
        // Focus is cleared before validation, so after a failure only the requestFocus call below
        // puts the cursor back.
        focusManager.clearFocus(false)
        val a = textState.value.text
        if (validator(a)) {
            // textState is passed as the URL state, so the saved URL is its text read after the
            // delay.
            val local = AddLinkSaveCoroutine(onSave, currentFolder, nameState, defaultNamePlaceHolder, textState)
            scope.launch(block = local)
        } else {
            errorState.value = true
            focusRequester.requestFocus()
        }
    }
}
