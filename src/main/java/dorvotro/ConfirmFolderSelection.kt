/*
 * On confirm, turns every SELECTED item back to SELECTION_ACTIVE, clears the selected list, moves
 * into the chosen folder or navigates up, then sets the compose view to the empty content lambda.
 */
package dorvotro

import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState

class ConfirmFolderSelection(
    private val viewModel: InsertContentFragment,
    private val folder: FolderItemState?,
    private val openFolder: Boolean,
    private val index: Int?
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModel.selectableItems.forEach { pageItemState ->
            if (pageItemState.state == SelectionState.SELECTED) pageItemState.state = SelectionState.SELECTION_ACTIVE
        }
        viewModel.viewModel.selectedItems.value = emptyList()
        // A null folder, folder item or id falls through to navigateUp.
        folder?.folderItem?.takeIf { item -> item.id != null }?.let { item ->
            if (openFolder) viewModel.viewModel.openPage(index, item.id) else viewModel.viewModel.openFolder(index, item.id!!)
        } ?: viewModel.viewModel.navigateUp()
        viewModel.binding.composeView.setContent(DorvoTroLambdas.emptyContentLambda)
    }
}
