/*
 * Implements two callbacks over one target object. One reloads the add-text view model when the
 * value -1 arrives. The other inverts a two-segment transfer curve whose parameters are read from
 * the target.
 */
package addtext

class SliderValueListener(val target: Any) : g.b_2<Int>, q0.j_2 {

    override fun a(it: Int) {
        val frag = target as AddTextFragment
        if (it == -1) {
            frag.addTextViewModel.reload()
        }
    }

    // Inverse transfer function: power segment above the threshold, linear segment below it.
    override fun b(x: Double): Double {
        val params = target as q0.v_2
        val scale = params.b
        val offset = params.c
        val slope = params.d
        val threshold = params.e
        val powerOffset = params.f
        val linearOffset = params.g
        val gamma = params.a
        // Inputs at or above threshold times slope use the power segment; all smaller inputs use
        // the linear segment.
        if (x >= threshold * slope) {
            return (Math.pow(x - powerOffset, 1.0 / gamma) - offset) / scale
        }
        return (x - linearOffset) / slope
    }
}
