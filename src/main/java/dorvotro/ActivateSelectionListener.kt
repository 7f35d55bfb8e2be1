package dorvotro

import android.view.View
import app.content.adapter.SelectionState

/**
 * Clears the current selection while keeping selection mode active.
 */
class ActivateSelectionListener(val fragment: InsertContentFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel

        // Deselect all items: SELECTED → SELECTION_ACTIVE
        for (item in viewModel.selectableItems) {
            // Only SELECTED items are reset; items in any other state keep it, so the list stays
            // in selection mode instead of leaving it.
            if (item.state == SelectionState.SELECTED) {
                item.state = SelectionState.SELECTION_ACTIVE
            }
        }
        // Emptied so the selected ids agree with the item states just reset.
        viewModel.selectedItems.value = emptyList()

        // Publish the items again with a selected count of zero
        viewModel.uiState.setValue(
            InsertContentState.ContentWithCount(0, viewModel.selectableItems)
        )
    }
}
