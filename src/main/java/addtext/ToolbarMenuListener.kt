/*
 * Handles toolbar menu clicks on the add-text screen, and reloads a page's view model when its
 * callback receives -1. Most menu actions launch a coroutine that queries a quota or action state
 * from the view model. Depending on the result, the coroutine either sends the user to an upsell
 * through the root router or performs the action on the folder item. The save item checks the
 * input, writes both fields back to the folder item in edit mode, and closes the editor. Ids that
 * match no branch return false, which marks the click as unhandled.
 */
package addtext

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.boards.ui2.BoardView
import app.content.BaseContentItemFragment
import com.afollestad.materialdialogs.MaterialDialog
import app.monetization.UpsellSource
import app.pages.PageFragment
import app.quota.isLimitReached
import app.quota.isPremium
import app.timing.ViewUtils
import co.selnenia.blisskeyboard.data.models.content.ContentType
import contenteditor.ContentEditorAction
import dorvotro.DorvoTroBehaviour
import kotlinx.coroutines.launch

class ToolbarMenuListener(val menuHost: BaseContentItemFragment<*>) : Toolbar.OnMenuItemClickListener, g.b_2<Int> {

    /**
     * Only -1 triggers a reload. This callback needs menuHost to be a PageFragment, while
     * onMenuItemClick needs an AddTextFragment.
     */
    override fun a(it: Int) {
        val frag = menuHost as PageFragment
        if (it == -1) {
            frag.viewModel.reload()
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val frag = menuHost as AddTextFragment
        // A null item gives a null id, which matches no branch and returns false.
        return when (item?.itemId) {
            2131362253 -> {
                // The state query is a suspend call, so it runs in the view lifecycle scope and is
                // cancelled if the view is destroyed. The handler returns true right away, without
                // waiting for the result.
                frag.viewLifecycleOwner.lifecycleScope.launch {
                    if (frag.addTextViewModel.getAttachmentActionState().isPremium) {
                        frag.rootRouter.setPendingMedia(UpsellSource.ContentEdit)
                    } else {
                        frag.requestPermission(ContentEditorAction(frag, 1))
                    }
                }
                true
            }
            2131362259 -> {
                frag.viewLifecycleOwner.lifecycleScope.launch {
                    // When the duplicate quota is reached, the view model is told to show that.
                    // Otherwise, a missing folder item skips duplication without any feedback.
                    if (frag.addTextViewModel.getDuplicateQuota().isLimitReached()) {
                        frag.addTextViewModel.showQuotaReached()
                    } else {
                        frag.folderItem?.let { folder ->
                            frag.addTextViewModel.duplicate(folder)
                        }
                    }
                }
                true
            }
            2131362255 -> {
                frag.viewLifecycleOwner.lifecycleScope.launch {
                    if (frag.addTextViewModel.getEditActionState().isPremium) {
                        frag.rootRouter.setPendingMedia(UpsellSource.ContentEdit)
                    } else {
                        frag.openEditor()
                    }
                }
                true
            }
            2131362254 -> {
                // When checkAvailability(true) fails, nothing is saved and the editor stays open,
                // but the click still counts as handled.
                if (frag.boardsViewModel.checkAvailability(true)) {
                    // Nothing entered: ask the user instead of saving empty content.
                    if (frag.binding.secondInput.text.toString().length == 0 &&
                        frag.binding.firstInput.text.toString().length == 0
                    ) {
                        // The dialog has only a negative button. Its kind-0 handler dismisses the
                        // dialog and hides the keyboard, and the editor stays open.
                        val dialogBuilder2 = MaterialDialog(frag.activity as Context)
                        frag.activity?.let { activity -> ViewUtils.hideKeyboard(activity, null) }
                        dialogBuilder2.setTitle(2131952650)
                        dialogBuilder2.setNegativeButton(2131951711, DialogActionHandler(frag, 0))
                        dialogBuilder2.show()
                        return true
                    }
                    frag.binding.contentLayout.requestFocus()
                    if (frag.isEditMode()) {
                        // Empty fields are stored as null, not as empty strings. For example, an
                        // empty title with text "hi" stores title null and text "hi".
                        frag.folderItem?.title =
                            if (frag.binding.secondInput.text.toString().length == 0) {
                                null
                            } else {
                                frag.binding.secondInput.text.toString()
                            }
                        frag.folderItem?.text =
                            if (frag.binding.firstInput.text.toString().length != 0) {
                                frag.binding.firstInput.text.toString()
                            } else {
                                null
                            }
                        // The unsaved flag is cleared before updateItem runs. Without a folder
                        // item, nothing is updated and the flag keeps its value, but the editor
                        // still closes.
                        frag.folderItem?.let { folder ->
                            folder.type = ContentType.TEXT
                            frag.hasUnsavedChanges = false
                            frag.addTextViewModel.updateItem(folder)
                        }
                    }
                    // Outside edit mode, the entered text is not written to any item here before
                    // the editor closes.
                    frag.closeEditor()
                }
                true
            }
            2131362252 -> {
                // Copy needs the folder item before it launches anything. Move checks its state
                // first and only then needs the item.
                frag.folderItem?.let { folder ->
                    frag.viewLifecycleOwner.lifecycleScope.launch {
                        if (frag.addTextViewModel.getCopyActionState().isPremium) {
                            frag.rootRouter.setPendingMedia(UpsellSource.CopyContent)
                        } else {
                            frag.performFolderAction(folder, DorvoTroBehaviour.FolderAction.COPY_KEY)
                        }
                    }
                }
                true
            }
            2131362256 -> {
                frag.viewLifecycleOwner.lifecycleScope.launch {
                    if (frag.addTextViewModel.getMoveActionState().isPremium) {
                        frag.rootRouter.setPendingMedia(UpsellSource.MoveContent)
                    } else {
                        frag.folderItem?.let { folder ->
                            frag.performFolderAction(folder, DorvoTroBehaviour.FolderAction.MOVE_KEY)
                        }
                    }
                }
                true
            }
            2131362260 -> {
                (frag.router as BoardView).onValueChanged(null)
                frag.setFragmentResult("request_key_open_attachment_in_board", Bundle.EMPTY)
                true
            }
            else -> false
        }
    }
}
