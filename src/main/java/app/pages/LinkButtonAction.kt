/*
 * Saves a link button built from LinkButtonCreationData. A null linkId creates a new LINK button
 * and any other value updates that item; both paths pass the button style from data.uiData, and
 * the editor then returns to the main pager.
 */
package app.pages

import androidx.compose.runtime.MutableState
import app.compose2.ButtonStyle
import app.menu.BoardItemKind
import app.paywall.editor.EditorAction
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.ui.boards.main.model.LinkButtonCreationData

class LinkButtonAction(
    private val linkId: String?,
    private val viewModel: PagesViewModel,
    private val data: LinkButtonCreationData,
    private val label: String,
    private val text: String,
    private val fragment: PageFragment,
    private val state: MutableState<EditorAction>
) : Function0<Unit> {
    override fun invoke() {
        val uiData: ButtonStyle = data.uiData.buttonStyle
        // An empty label falls back to data's placeholder string when creating and to
        // R.string.link when editing; a non-empty label is kept as it is.
        var name = label
        if (linkId == null) {
            if (name.isEmpty()) {
                name = fragment.getString(data.labelPlaceholder)
            }
            viewModel.createItem(BoardItemKind.BUTTON, uiData, null, null, name, text, null, null, null, null, null, null, ContentType.LINK)
        } else {
            if (name.isEmpty()) {
                name = fragment.getString(R.string.link)
            }
            viewModel.updateFolderItem(BoardItemKind.BUTTON, uiData, linkId, name, text, null, null, null, false)
        }
        state.value = EditorAction.MainPager.INSTANCE
    }
}
