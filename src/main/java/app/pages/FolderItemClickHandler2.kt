/*
 * Chooses the editor action for a clicked folder item. Items whose form type is "checkout" go
 * straight to checkout. Other items open the form only when a user exists and has forms enabled;
 * otherwise the paywall form is requested and no item is passed.
 */
package app.pages

import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.repository.user.model.User
import co.selnenia.blisskeyboard.data.repository.user.model.isFormEnabled
import app.paywall.editor.EditorAction

internal class FolderItemClickHandler2(
    val item: FolderItem,
    val onResult: (action: EditorAction, folderItem: FolderItem?) -> Unit,
    val viewModel: PagesViewModel
) {
    fun onClick() {
        if (item.form?.type == "checkout") {
            onResult(EditorAction.Checkout(false), item)
        } else {
            val user: User? = viewModel.userRepository.getUser()
            if (user != null && user.isFormEnabled()) {
                onResult(EditorAction.Form(false), item)
            } else {
                onResult(EditorAction.PaywallForm(true), null)
            }
        }
    }
}
