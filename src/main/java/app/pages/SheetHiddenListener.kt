/*
 * Watches bottom sheet value changes and, once the sheet is hidden, resets the selected page item
 * to NoneItem and hides the software keyboard.
 */
package app.pages

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SheetHiddenListener(private val sheetStateHolder: MutableState<PageItemType>, private val onHidden: SoftwareKeyboardController?) : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean {
        // When the sheet hides then reset our state
        if (sheetValue == ModalBottomSheetValue.Hidden) {
            sheetStateHolder.value = PageItemType.NoneItem.Instance
            onHidden?.hide()
        }
        // Every change is accepted, so this listener never blocks a sheet move.
        return true
    }
}
