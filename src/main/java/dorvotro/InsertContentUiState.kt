package dorvotro

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.timing.ViewUtils
import co.selnenia.blisskeyboard.R

/**
 * Shows each state of the sheet's view model: the boards list, or the items of the opened folder
 * with the selection count; success states confirm and close the sheet.
 */
internal fun InsertContentFragment.handleUiState(state: InsertContentState) {
    when (state) {
        is InsertContentState.ContentWithCount -> {
            // The adapter reads selectedItems, so the list is refilled in place.
            selectedItems.clear()
            selectedItems.addAll(state.content)
            ViewUtils.makeInvisible(binding.composeBoards)
            ViewUtils.show(binding.recyclerView)
            updateSelectionCount(state.count)
            rvAdapter.notifyDataSetChanged()
        }

        is InsertContentState.ShowBoardsList, is InsertContentState.BoardsLoadSuccess -> {
            selectedItems.clear()
            rvAdapter.notifyDataSetChanged()
            ViewUtils.makeInvisible(binding.recyclerView)
            ViewUtils.show(binding.composeBoards)
            updateActionLabels()
            updateSelectionCount(0)
        }

        is InsertContentState.DestinationPickerAddSuccess -> {
            rootRouter.showSnackbar(getString(R.string.added_successfully))
            dismiss()
        }

        is InsertContentState.DestinationPickerContentCopySuccess -> {
            rootRouter.showSnackbar(getString(R.string.copied_successfully))
            dismiss()
        }

        is InsertContentState.DestinationPickerContentMoveSuccess -> {
            rootRouter.showSnackbar(getString(R.string.moved_successfully))
            dismiss()
        }

        // The destination picked for a shared folder's items or page (DorvoTroBehaviour.Web), for
        // the screen that opened the sheet.
        is InsertContentState.FolderSaved -> {
            setFragmentResult(
                "destinationPickerResult",
                bundleOf(
                    "destinationPickerOwnerIdKey" to state.shortcutKey,
                    "destinationPickerBoardIdKey" to state.shortcutValue,
                    "destinationPickerFolderIdKey" to state.shortcutLabel,
                ),
            )
            dismiss()
        }

        // The items picked to attach (DorvoTroBehaviour.Selection), for the post screen.
        is InsertContentState.AttachContent -> {
            setFragmentResult("request_key_attach_content", bundleOf("attached_content_ids_key" to ArrayList(state.selectedContent)))
            dismiss()
        }

        is InsertContentState.DismissDialog -> dismiss()
        is InsertContentState.Error -> Toast.makeText(context, R.string.try_again, Toast.LENGTH_LONG).show()
        is InsertContentState.NoInternet -> Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
        else -> Unit
    }
}
