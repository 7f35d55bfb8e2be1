/*
 * Bottom-sheet confirm predicate that accepts every state change, whatever the target value.
 */
package addbutton

import androidx.compose.material.ModalBottomSheetValue

internal object AlwaysTrue : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean = true
}
