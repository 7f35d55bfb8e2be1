/*
 * Returns true for every SheetValue except Expanded, so both partially expanded and hidden values
 * pass.
 */
package app.billing.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
class IsNotExpandedPredicate : (SheetValue) -> Boolean {
    override fun invoke(state: SheetValue): Boolean {
        return state != SheetValue.Expanded
    }
}
