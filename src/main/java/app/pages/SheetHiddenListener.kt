package app.pages

import I0.V1_2
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

internal class SheetHiddenListener(private val sheetStateHolder: MutableState<PageItemType>, private val onHidden: V1_2?) : (ModalBottomSheetValue) -> Boolean {
    /**
     * Returns true for every value, so no sheet state change is refused; only Hidden triggers the
     * reset and onHidden.
     */
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean {
        // When the sheet hides then reset our state
        if (sheetValue == ModalBottomSheetValue.Hidden) {
            sheetStateHolder.value = PageItemType.NoneItem
            onHidden?.b()
        }
        return true
    }
}
