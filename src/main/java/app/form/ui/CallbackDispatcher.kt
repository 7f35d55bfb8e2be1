/*
 * Routes one single-argument callback to one of three actions, chosen by the integer kind. Inside
 * the chosen branch, first, second and the incoming argument are cast to the types that branch
 * needs. A kind that does not match the captured objects or the argument type fails with a
 * ClassCastException, but only when the callback is invoked.
 */
package app.form.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.boards.destination.ShareFolderEvent
import app.boards.destination.ShareFolderNativeViewModel
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebClickEvent

// kind selects the callback: 0 text change, 1 folder upload, anything else a web click event
class CallbackDispatcher(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                val onUploadFolder = (first as ShareFolderNativeViewModel)
                val f = (second as FolderItem)
                val uri = (p1 as Uri)
                val value = onUploadFolder.uiState
                // Replaces the whole UI state with a copy that carries a one-time item event,
                // built from the folder, the received Uri and the view model's shortcut and
                // private flag. Assigning value back is what publishes the change.
                value.value = value.value.copy(oneTimeEvent = ShareFolderEvent.Item(f, uri, onUploadFolder.getFullShortcut(), onUploadFolder.isPrivate))
            }
            0 -> {
                val onTextChanged = (first as Function1<String, Unit>)
                val selectionState = (second as MutableState<TextRange>)
                val v = (p1 as TextFieldValue)
                // The selection is stored before the text callback runs, so code inside
                // onTextChanged that reads selectionState sees the new range.
                selectionState.value = v.selection
                onTextChanged.invoke(v.text)
            }
            else -> {
                val onPdfClicked = (first as Function1<Any?, Unit>)
                val onLinkClicked = (second as Function1<Any?, Unit>)
                val e = (p1 as PagesWebClickEvent)
                // Events that are neither PDF clicks nor link clicks are dropped, and both handled
                // cases pass on only the button id.
                if (e is PagesWebClickEvent.PdfClickEvent) {
                    onPdfClicked.invoke(e.buttonId)
                } else if (e is PagesWebClickEvent.LinkClickEvent) {
                    onLinkClicked.invoke(e.buttonId)
                }
            }
        }
    }
}
