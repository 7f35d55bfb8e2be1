package app.plan.ui

import T.P0_2

class NotHiddenPredicate : Function1<P0_2, Boolean> {
    /**
     * True for every P0_2 state other than Hidden.
     */
    override fun invoke(state: P0_2): Boolean {
        return state != P0_2.Hidden
    }
}
