/*
 * Bottom-sheet item callback that closes the sheet by clearing its Boolean state, then passes the
 * item's id to onSelected.
 */
package app.boardmenu

import androidx.compose.runtime.MutableState
import app.bottomsheet.BottomSheetMenuItem

internal class ItemSelectHandler(
    val state: MutableState<Boolean>,
    val onSelected: (Int) -> Unit,
) : Function1<BottomSheetMenuItem, Unit> {
    override fun invoke(item: BottomSheetMenuItem) {
        val itemId = item.id
        state.value = false
        onSelected(itemId)
    }
}
