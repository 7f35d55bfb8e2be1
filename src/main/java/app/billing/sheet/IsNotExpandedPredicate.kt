package app.billing.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue as U1_2

@OptIn(ExperimentalMaterial3Api::class)
class IsNotExpandedPredicate : (U1_2) -> Boolean {
    override fun invoke(state: U1_2): Boolean {
        // Returns true for every value except Expanded, including values added later.
        return state != U1_2.Expanded
    }
}
