/*
 * Turns the link-button editor's inputs into a board button. invoke builds the shared text first,
 * then creates a new LINK button when link is null or updates an existing item otherwise, and
 * finally returns the editor to the main pager. An empty label is replaced by a different string
 * resource in each of the two cases.
 */
package app.pages

import androidx.compose.runtime.MutableState
import app.menu.BoardItemKind
import app.paywall.editor.EditorAction
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneButtonCreationData

class ButtonLinkAction(
    private val viewModel: PagesViewModel,
    private val text: String,
    private val data: PhoneButtonCreationData,
    private val title: String,
    private val link: String?,
    private val label: String,
    private val state: MutableState<EditorAction>,
    private val fragment: PageFragment
) : Function0<Unit> {
    override fun invoke() {
        val textWrapper: Int? = data.textWrapper
        // state.value is read here, before it is reset at the end of invoke, so getShareText sees
        // the editor action that was active when the button was confirmed.
        val sharedText = PagesViewModel.getShareText(
            text,
            textWrapper,
            this.title,
            state.value,
            data.addHttp
        )
        var name = label
        if (link == null) {
            if (name.isEmpty()) {
                name = fragment.getString(data.labelPlaceholder)
            }
            viewModel.createItem(
                BoardItemKind.BUTTON,
                null,
                null,
                null,
                name,
                sharedText,
                null,
                null,
                null,
                null,
                null,
                null,
                ContentType.LINK
            )
        } else {
            if (name.isEmpty()) {
                name = fragment.getString(R.string.link)
            }
            // A non-null link goes in the same argument slot where the form listener passes the id
            // of the item being edited.
            viewModel.updateFolderItem(
                BoardItemKind.BUTTON,
                null,
                link,
                name,
                sharedText,
                null,
                null,
                null,
                false
            )
        }
        state.value = EditorAction.MainPager.INSTANCE
    }
}
