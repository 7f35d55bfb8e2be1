package app.plan.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
class NotHiddenPredicate : Function1<SheetValue, Boolean> {
    /**
     * True for every SheetValue state other than Hidden.
     */
    override fun invoke(state: SheetValue): Boolean {
        return state != SheetValue.Hidden
    }
}
