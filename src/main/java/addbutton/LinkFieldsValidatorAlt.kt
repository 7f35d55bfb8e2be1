/*
 * Makes the same decision as LinkFieldsValidator over the same states, either dismissing when
 * nothing changed or setting dataChanged, and differs only in how it starts the dismissal.
 */
package addbutton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LinkFieldsValidatorAlt(
    val scope: CoroutineScope,
    val title: MutableState<String>,
    val titleSaved: MutableState<TextFieldValue>,
    val urlLink: MutableState<String>,
    val urlLinkSaved: MutableState<String>,
    val desc: MutableState<String>,
    val descSaved: MutableState<TextFieldValue>,
    val dataChanged: MutableState<Boolean>,
    val editable: SoftwareKeyboardController?,
    val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {

        if (title.value == titleSaved.value.text && urlLink.value == urlLinkSaved.value && desc.value == descSaved.value.text)
            // The AddLinkDelayedDismiss instance is itself the coroutine body, so launch runs it
            // with the new coroutine's scope as receiver, with no wrapping lambda.
            scope.launch(block = AddLinkDelayedDismiss(editable, onDone))
        else
            dataChanged.value = true
    }
}
