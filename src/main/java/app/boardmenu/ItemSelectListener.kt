/*
 * Does the same steps as ItemSelectHandler: it clears the sheet's Boolean state first, then
 * forwards the chosen item's id to onSelected.
 */
package app.boardmenu

import androidx.compose.runtime.MutableState
import app.bottomsheet.BottomSheetMenuItem

internal class ItemSelectListener(
    val state: MutableState<Boolean>,
    val onSelected: (Int) -> Unit,
) : Function1<BottomSheetMenuItem, Unit> {

    override fun invoke(item: BottomSheetMenuItem) {
        val itemId = item.id
        state.value = false
        val selectedId = itemId
        onSelected(selectedId)
    }

}
