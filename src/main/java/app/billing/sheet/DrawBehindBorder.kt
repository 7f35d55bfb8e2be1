package app.billing.sheet

import M.s1_2
import W.H1_2
import p0.I0_2
import r0.e_2

class DrawBehindBorder(
    val brushState: H1_2<I0_2>,
) : (e_2) -> Unit {
    /**
     * brushState is read on every draw, not captured when this is constructed.
     */
    override fun invoke(e: e_2) {
        with(e) {
            val mid = i1(7)
            e_2.Q0(this, brushState.value.a, s1_2.a(mid, mid), 246)
        }
    }
}
