package app.billing.sheet

import R.U1_2

class IsNotExpandedPredicate : (U1_2) -> Boolean {
    override fun invoke(state: U1_2): Boolean {
        // Returns true for every value except Expanded, including values added later.
        return state != U1_2.Expanded
    }
}
