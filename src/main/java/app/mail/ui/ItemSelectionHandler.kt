package app.mail.ui

import androidx.compose.runtime.MutableState
import app.bottomsheet.BottomSheetMenuItem

/**
 * Closes the menu on every selection, then forwards or holds the item.
 */
class ItemSelectionHandler(val onSelect : (BottomSheetMenuItem) -> Unit,
                           val menuOpen : MutableState<Boolean>,
                           val pendingItem : MutableState<BottomSheetMenuItem?>) : (BottomSheetMenuItem) -> Unit {


    override fun invoke(item: BottomSheetMenuItem) {
        menuOpen.value = false
        // Item 1 is held in pendingItem instead of being passed on right away
        if (item.id == 1) {
            // onSelect is not called for this item here.
            pendingItem.value = item
        } else {
            onSelect(item)
        }
    }
}
