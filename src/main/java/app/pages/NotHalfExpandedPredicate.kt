/*
 * Returns true for every bottom-sheet value except HalfExpanded, rejecting only that state.
 */
package app.pages

import androidx.compose.material.ModalBottomSheetValue

class NotHalfExpandedPredicate : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean {
        return sheetValue != ModalBottomSheetValue.HalfExpanded
    }
}
