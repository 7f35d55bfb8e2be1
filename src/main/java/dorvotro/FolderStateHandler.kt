/*
 * Applies each InsertContentState to the host fragment's views, item list and navigation; it is
 * called as a function with one state at a time and works directly on host's binding, so it must
 * run on the main thread. States that end the flow (saved folder, attached content, picked board,
 * add/copy/move success, loaded content, dismiss) first report outward through a fragment result,
 * a snackbar or the behaviour callback and then call dismissContent. Folder states go through
 * bindFolderContent or bindFolderPrompt, and the former ends in bindFolderDetailState, which
 * refills the list and sets the action controls for the current DorvoTroBehaviour.
 */
package dorvotro

import adapter.ContentListItem
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import co.selnenia.blisskeyboard.R
import kotlin.math.roundToInt
import app.sheet.BottomSheetFragment
import app.timing.ViewUtils

class FolderStateHandler(
    val host: InsertContentFragment
) : (InsertContentState) -> Unit {

    override fun invoke(state: InsertContentState) {
        // This is host.selectedItems by reference: the ContentWithCount branch and
        // bindFolderDetailState clear and refill this same list, then call notifyDataSetChanged so
        // rvAdapter rebinds every row.
        val itemsList = host.selectedItems
        when (state) {
            is InsertContentState.Loading -> ViewUtils.show(host.binding.pb)
            is InsertContentState.FolderContent -> bindFolderContent(state, itemsList)
            is InsertContentState.ContentWithCount -> {
                itemsList.clear()
                itemsList.addAll(state.content)
                // The count shown comes from the state, not from content.size, so it need not
                // match the number of rows.
                host.updateSelectionCount(state.count)
                host.rvAdapter.notifyDataSetChanged()
            }

            is InsertContentState.FolderPrompt -> bindFolderPrompt(state)
            is InsertContentState.ShowBoardsList -> {
                host.updateActionLabels()
                ViewUtils.makeInvisible(host.binding.rvFolder)
                ViewUtils.hide(host.binding.tvFolderEmpty)
                ViewUtils.hide(host.binding.ivBack)
                ViewUtils.hide(host.binding.ivWebPages)
                host.updateSelectionCount(0)
                // If host.context is null, getText is skipped and null is passed as the title.
                host.binding.tvTitle.setText(host.context?.getText(R.string.boards_empty_title))
                host.binding.tvCreateBoardOrFolder.setText(R.string.create_board)
            }

            is InsertContentState.BoardsLoadSuccess -> {
                ViewUtils.hide(host.binding.pb)
                // Each BoardsLoadSuccess replaces whatever composeContent showed with the boards
                // screen built from host.
                host.binding.composeContent.setContent { ScreenContentLambda(host) }
            }

            is InsertContentState.PageFolderContent -> {
                ViewUtils.hide(host.binding.ivWebPages)
                host.binding.tvTitle.setText(state.pageName)
                ViewUtils.show(host.binding.composePage)
                host.setBottomBarVisible(true)
                ViewUtils.show(host.binding.ivBack)
                host.updateSelectionCount(0)
                host.binding.composePage.setContent { PageFolderContentLambda(host, state.folderContent) }
            }

            is InsertContentState.ItemSelected -> {
                // Only the overlay composition changes here; the list, title and buttons keep
                // their current state.
                host.binding.composeOverlay.setContent {
                    ViewModelBoundLambda(host, state.item, state.isSelected, state.position)
                }
            }

            is InsertContentState.ContentLoaded -> {
                // The cast throws ClassCastException unless the current behaviour is
                // InsertContent, so ContentLoaded may only arrive in that mode; the callback gets
                // the content before the sheet is dismissed.
                val ctx = host.dorvoTroContract.currentContentBehaviour() as DorvoTroBehaviour.InsertContent
                ctx.onContentSelected.invoke(state.content)
                host.dismissContent()
            }
            is InsertContentState.DestinationPickerAddSuccess -> {
                host.rootRouter.showSnackbar(host.getString(R.string.added_successfully))
                host.dismissContent()
            }
            is InsertContentState.DestinationPickerContentCopySuccess -> {
                host.rootRouter.showSnackbar(host.getString(R.string.copied_successfully))
                host.dismissContent()
            }
            is InsertContentState.DestinationPickerContentMoveSuccess -> {
                host.rootRouter.showSnackbar(host.getString(R.string.moved_successfully))
                host.dismissContent()
            }

            is InsertContentState.FolderSaved -> {
                // shortcutKey, shortcutValue and shortcutLabel go under the owner, board and
                // folder id keys, and the result is set before dismissContent.
                host.setFragmentResult(
                    "destinationPickerResult",
                    bundleOf(
                        "destinationPickerOwnerIdKey" to state.shortcutKey,
                        "destinationPickerBoardIdKey" to state.shortcutValue,
                        "destinationPickerFolderIdKey" to state.shortcutLabel,
                    )
                )
                host.dismissContent()
            }

            is InsertContentState.DismissDialog -> {
                val behaviour = host.kbViewModel.dorvoTroBehaviour
                // ReadOnly, InsertContent, Move and Copy count as picker modes; any other
                // behaviour runs rootRouter.onRetry first, and dismissal and resetTypingState
                // follow in every case.
                val isPickerBehaviour = behaviour is DorvoTroBehaviour.ReadOnly ||
                    behaviour is DorvoTroBehaviour.InsertContent ||
                    behaviour is DorvoTroBehaviour.Move ||
                    behaviour is DorvoTroBehaviour.Copy
                if (!isPickerBehaviour) {
                    host.rootRouter.onRetry()
                }
                host.dismissContent()
                host.kbViewModel.resetTypingState()
            }

            is InsertContentState.AttachContent -> {
                // A listener receives selectedKeys only if it is registered for
                // request_key_attach_content.
                host.setFragmentResult(
                    "request_key_attach_content",
                    bundleOf("attached_content_ids_key" to state.selectedKeys)
                )
                host.dismissContent()
            }

            is InsertContentState.BoardPicked -> {
                host.setFragmentResult(
                    "request_key_pick_board",
                    bundleOf(
                        "board_owners_id_key" to state.boardOwnerId,
                        "board_id_key" to state.boardId,
                        "board_emoji_key" to state.boardEmoji,
                        "board_title_key" to state.boardTitle,
                    )
                )
                host.dismissContent()
            }

            is InsertContentState.Error -> Toast.makeText(host.context, R.string.try_again, Toast.LENGTH_LONG).show()
            is InsertContentState.NoInternet -> Toast.makeText(host.context, R.string.network_error, Toast.LENGTH_LONG).show()
            is InsertContentState.Clear -> { /* no-op */ }
        }
    }

    /**
     * The title is the fixed section string when copying is allowed and the folder name otherwise;
     * canCopy also decides whether ivWebPages shows. The list always scrolls to the top, then to
     * state.count if that is non-null.
     */
    private fun bindFolderContent(
        state: InsertContentState.FolderContent,
        itemsList: MutableList<ContentListItem>,
    ) {
        ViewUtils.hide(host.binding.pb)
        val title = if (state.canCopy) {
            host.getString(R.string.content_section_title)
        } else {
            state.folderName
        }
        bindFolderDetailState(
            title = title,
            newItems = state.content,
            scrollToTop = true,
            scrollPosition = state.count,
            isEditing = state.isEditing,
            isAllSelected = state.isAllSelected,
            canMove = state.canMove,
            titleVisible = state.canCopy,
            itemsList = itemsList,
        )
    }

    /**
     * Shows the empty-folder message in place of the list and page, and hides the bottom bar.
     */
    private fun bindFolderPrompt(state: InsertContentState.FolderPrompt) {
        ViewUtils.hide(host.binding.ivWebPages)
        ViewUtils.hide(host.binding.pb)
        val folderName = state.folderName
        val canEdit = state.canEdit
        val canDelete = state.canDelete
        val isSelected = state.isSelected
        ViewUtils.show(host.binding.tvFolderEmpty)
        val activity = host.requireActivity()
        // The message takes 90% of the screen height, rounded: a 2000 px screen gives 1800 px.
        host.binding.tvFolderEmpty.setHeight((BottomSheetFragment.screenHeight(activity) * 0.9).roundToInt())
        ViewUtils.makeInvisible(host.binding.composePage)
        if (canEdit) {
            ViewUtils.makeInvisible(host.binding.ivBack)
        } else {
            ViewUtils.show(host.binding.ivBack)
        }
        host.updateSelectionCount(0)
        host.binding.tvTitle.setText(folderName)
        host.setBottomBarVisible(false)
        // In Move and Copy mode the action reads as paste and is disabled when canDelete is true;
        // other modes keep their label and enabled state.
        val currentDorvoTroBehaviour = host.dorvoTroContract.currentContentBehaviour()
        if (currentDorvoTroBehaviour is DorvoTroBehaviour.Move ||
            currentDorvoTroBehaviour is DorvoTroBehaviour.Copy
        ) {
            host.binding.tvCreateBoardOrFolder.setText(R.string.button_paste)
            if (canDelete) {
                host.disableInsertButton()
            } else {
                host.enableInsertButton()
            }
        }
        // Computed once, so both bindCondition lambdas return this fixed value: true in
        // InsertContent or ReadOnly mode, or when isSelected is false.
        val showMovementControls =
            host.dorvoTroContract.currentContentBehaviour() is DorvoTroBehaviour.InsertContent ||
                host.dorvoTroContract.currentContentBehaviour() is DorvoTroBehaviour.ReadOnly ||
                !isSelected
        ViewUtils.bindCondition(host.binding.tvCreateBoardOrFolder) { showMovementControls }
        ViewUtils.bindCondition(host.binding.ivCreateBoardOrFolder) { showMovementControls }
    }

    /**
     * Shows the list, replaces its rows and sets up the create/paste controls for the current
     * DorvoTroBehaviour.
     */
    private fun bindFolderDetailState(
        title: String,
        newItems: List<ContentListItem>,
        scrollToTop: Boolean,
        scrollPosition: Int?,
        isEditing: Boolean,
        isAllSelected: Boolean,
        canMove: Boolean,
        titleVisible: Boolean,
        itemsList: MutableList<ContentListItem>,
    ) {
        host.binding.ivWebPages.visibility = if (titleVisible) View.VISIBLE else View.GONE
        host.binding.tvTitle.setText(title)
        ViewUtils.show(host.binding.rvFolder)
        host.setBottomBarVisible(true)
        ViewUtils.hide(host.binding.tvFolderEmpty)
        ViewUtils.makeInvisible(host.binding.composePage)
        if (isAllSelected) {
            ViewUtils.hide(host.binding.ivBack)
        } else {
            ViewUtils.show(host.binding.ivBack)
        }
        // The jump to 0 happens before the items are replaced; a non-null scrollPosition then
        // overrides it.
        if (scrollToTop) {
            host.binding.rvFolder.layoutManager?.scrollToPosition(0)
        }
        itemsList.clear()
        itemsList.addAll(newItems)
        host.rvAdapter.notifyDataSetChanged()
        // Only a StaggeredGridLayoutManager gets this scroll: with scrollPosition 5, item 5 is
        // placed at offset 0 from the top; any other layout manager makes the cast null and the
        // call is skipped.
        if (scrollPosition != null) {
            (host.binding.rvFolder.layoutManager as? StaggeredGridLayoutManager)
                ?.scrollToPositionWithOffset(scrollPosition, 0)
        }
        // Unlike bindFolderPrompt, these lambdas query currentContentBehaviour each time they run;
        // they are true in InsertContent or ReadOnly mode or when canMove is false.
        ViewUtils.bindCondition(host.binding.tvCreateBoardOrFolder) {
            host.dorvoTroContract.currentContentBehaviour() is DorvoTroBehaviour.InsertContent ||
                host.dorvoTroContract.currentContentBehaviour() is DorvoTroBehaviour.ReadOnly ||
                !canMove
        }
        ViewUtils.bindCondition(host.binding.ivCreateBoardOrFolder) {
            host.dorvoTroContract.currentContentBehaviour() is DorvoTroBehaviour.InsertContent ||
                host.dorvoTroContract.currentContentBehaviour() is DorvoTroBehaviour.ReadOnly ||
                !canMove
        }
        // In ReadOnly mode the create/paste text is hidden after bindCondition and its appearance
        // is set to Body_Regular.
        if (host.dorvoTroContract.currentContentBehaviour() is DorvoTroBehaviour.ReadOnly) {
            ViewUtils.hide(host.binding.tvCreateBoardOrFolder)
            host.binding.tvCreateBoardOrFolder.setTextAppearance(R.style.Body_Regular)
        }
        // InsertContent and ReadOnly reset the selection count to 0; Move and Copy relabel the
        // action as paste and disable it while isEditing; other behaviours change nothing.
        when (host.dorvoTroContract.currentContentBehaviour()) {
            is DorvoTroBehaviour.InsertContent, is DorvoTroBehaviour.ReadOnly -> {
                host.updateSelectionCount(0)
            }

            is DorvoTroBehaviour.Move, is DorvoTroBehaviour.Copy -> {
                host.binding.tvCreateBoardOrFolder.setText(R.string.button_paste)
                if (isEditing) {
                    host.disableInsertButton()
                } else {
                    host.enableInsertButton()
                }
            }

            else -> Unit
        }
    }
}
