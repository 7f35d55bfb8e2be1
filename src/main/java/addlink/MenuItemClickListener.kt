/*
 * Maps toolbar taps in the link editor to fragment and view-model actions, returning true for each
 * handled id and false otherwise. Quota-gated items launch a coroutine that suspends on a
 * view-model state query and then either routes to an upsell through setPendingMedia or performs
 * the action. The handler returns true before that coroutine finishes. Save-by-validation, dismiss
 * and add-website read the fragment's binding inputs and folderItem directly, so they need a live
 * binding.
 */
package addlink

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.ContentActions
import dorvotro.DorvoTroBehaviour
import kotlinx.coroutines.launch
import app.monetization.UpsellSource
import app.boards.ui2.IntegerListener as NeedEditRefreshListener
import app.quota.isAllowed
import app.quota.isLimitReached
import app.quota.isPremium
import app.video.getFirstSegment
import app.video.getSecondSegment

class MenuItemClickListener(
    private val fragment: AddLinkFragment
) : Toolbar.OnMenuItemClickListener {
    /**
     * A null item or unknown id reaches the else branch and returns false, leaving the toolbar to
     * handle it.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_save -> {
                // Launched in the view lifecycle scope, so the quota check is cancelled if the
                // view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // Save closes the editor only when editing is allowed and the item has text. A
                    // disallowed edit opens the edit upsell, and an allowed edit without text does
                    // nothing.
                    if (fragment.viewModel.getEditActionState().isAllowed) {
                        if (fragment.folderItem?.text != null) {
                            fragment.closeEditor()
                        }
                    } else {
                        fragment.rootRouter.setPendingMedia(UpsellSource.ContentEdit)
                    }

                }
                return true
            }
            R.id.menu_delete -> {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    val quotaStatus = fragment.viewModel.getDeleteActionState()
                    // Delete is gated on isPremium rather than isAllowed: a premium status routes
                    // to the delete upsell, and any other status asks for confirmation.
                    if (quotaStatus.isPremium) {
                        fragment.rootRouter.setPendingMedia(UpsellSource.DeleteContent)
                    } else {
                        // The confirmation dialog is built inside the block passed to
                        // hideKeyboard.
                        fragment.hideKeyboard {
                            DialogCreatorWithWidth.createConfirmationDialog(
                                fragment.requireContext(),
                                fragment.getString(R.string.confirm_delete),
                                {
                                    // Cancel only dismisses the dialog and deletes nothing.
                                    it.dismiss()
                                },
                                {
                                    // On confirm: dismiss, delete the item, go back one screen,
                                    // then reset the back route; each as? cast skips its call if
                                    // the router lacks that interface.
                                    it.dismiss()
                                    fragment.viewModel.deleteItem(fragment.folderItem?.id)
                                    (fragment.router as? NeedEditRefreshListener)?.onValueChanged(
                                        null
                                    )
                                    (fragment.router as? ContentActions)?.onClose()
                                }
                            )
                        }
                    }


                }
                return true

            }
            R.id.menu_save_duplicate -> {
                // With no folderItem nothing launches, but the tap still counts as handled.
                fragment.folderItem?.let { folderItem ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        val quotaStatus = fragment.viewModel.getCopyActionState()
                        if (quotaStatus.isPremium) {
                            fragment.rootRouter.setPendingMedia(UpsellSource.CopyContent)
                        } else {
                            // Copying goes through performFolderAction with the COPY_KEY action.
                            fragment.performFolderAction(
                                folderItem,
                                DorvoTroBehaviour.FolderAction.COPY_KEY
                            )
                        }


                    }
                }
                return true
            }
            R.id.menu_add_website -> {
                // Add-website validates the email field with flag false, unlike dismiss and the
                // suggestion click, which check the password field with true. An item without text
                // ignores the tap.
                if (fragment.folderItem?.text != null) {
                    if (fragment.isValidInput(
                            fragment.binding!!.emailInput.text?.toString(),
                            false
                        )
                    ) {
                        fragment.saveItem()
                    } else {
                        fragment.showInvalidInput()
                    }
                }
                return true
            }
            R.id.menu_move -> {
                // Move sends a one-item list, the board uid split into its two segments and the
                // current folder id; a null uid passes null for both segments.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    val quotaStatus = fragment.viewModel.getMoveActionState()
                    if (quotaStatus.isPremium) {
                        fragment.rootRouter.setPendingMedia(UpsellSource.MoveContent)
                    } else {
                        fragment.folderItem?.let {
                            // The board uid is read twice, once for each segment.
                            fragment.router.moveItems(
                                listOf(it),
                                DorvoTroBehaviour.FolderAction.MOVE_KEY,
                                fragment.viewModel.calvoRiaRepository.getBoardUid()
                                    ?.getFirstSegment(),
                                fragment.viewModel.calvoRiaRepository.getBoardUid()
                                    ?.getSecondSegment(),
                                fragment.viewModel.calvoRiaRepository.getCurrentFolderId(),
                                null
                            )
                        }
                    }

                }
                return true
            }
            R.id.view_original_page -> {
                (fragment.router as NeedEditRefreshListener).onValueChanged(null)
                // After clearing the route through an unchecked cast, posts an empty Bundle under
                // the open-attachment request key for whichever listener is registered on it.
                fragment.setFragmentResult(
                    "request_key_open_attachment_in_board",
                    Bundle.EMPTY
                )
                return true
            }
            R.id.menu_share -> {
                // Share uses the fragment's own lifecycleScope rather than the view's, so this
                // coroutine can outlive the view until the fragment itself is destroyed.
                fragment.lifecycleScope.launch {
                    val quotaStatus = fragment.viewModel.getShareActionState()
                    // Share checks isLimitReached: at the limit the view model shows its popup,
                    // otherwise it prepares the item for sharing.
                    if (quotaStatus.isLimitReached) {
                        fragment.viewModel.showShareLimitPopup()
                    } else {
                        fragment.folderItem?.let {
                            fragment.viewModel.prepareContentForSharing(
                                it
                            )
                        }
                    }

                }
                return true
            }
            R.id.menu_dismiss -> {
                // Dismiss applies the same password-field validation as the suggestion click
                // before closing.
                if (fragment.isValidInput(fragment.binding!!.passwordInput.text?.toString(), true)) {
                    fragment.closeEditor()
                } else {
                    fragment.showInvalidInput()
                }
                return true
            }
            else -> return false
        }
    }

}
