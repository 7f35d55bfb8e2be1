/*
 * Decides what a close request does for a link form with a title, a link and a description. When
 * all three current strings match their saved counterparts, it launches AddLinkDelayedDismiss with
 * the keyboard controller and onDone; otherwise it sets dataChanged so a discard prompt can show.
 * Instances serve as plain () -> Unit callbacks.
 */
package addbutton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LinkFieldsValidator(val scope: CoroutineScope,
                          val title: MutableState<String>,
                          val titleSaved: MutableState<TextFieldValue>,
                          val urlLink: MutableState<String>,
                          val urlLinkSaved: MutableState<String>,
                          val desc: MutableState<String>,
                          val descSaved: MutableState<TextFieldValue>,
                          val dataChanged: MutableState<Boolean>,
                          val editable: SoftwareKeyboardController?,
                          val onDone: () -> Unit): () -> Unit {
    override fun invoke() {

        // Title and description are compared with the text of a TextFieldValue, so cursor and
        // selection are ignored: "A" against a saved value whose text is "A" counts as unchanged.
        if(title.value == titleSaved.value.text && urlLink.value == urlLinkSaved.value && desc.value == descSaved.value.text)
            scope.launch {
                // A new instance is built on each call and run with the launched coroutine's scope
                // as its receiver.
                AddLinkDelayedDismiss(editable, onDone).invoke(this)
            }
        else
            dataChanged.value = true
    }
}
