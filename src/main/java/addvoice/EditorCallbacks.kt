/*
 * Serves two callbacks whose target type depends on the callback used. a treats the target as an
 * AddVoiceFragment and forwards only RESULT_OK to its ViewModel. b treats the target as a String
 * and, on a positive answer, builds a y9.a_2 from it and passes it on only when its b and c are
 * both set.
 */
package addvoice

import android.app.Activity

internal class EditorCallbacks(
    private val target: Any
) : g.b_2, s9.l_2.a_2 {
    /**
     * target must be a AddVoiceFragment for this callback; only RESULT_OK is forwarded.
     */
    override fun a(result: Any?) {
        val fragment = this.target as AddVoiceFragment
        // A result that is not an Int throws ClassCastException here.
        val code = result as Int
        if (code == Activity.RESULT_OK) {
            fragment.viewModel.onResultOk()
        }
    }

    override fun b(positive: Boolean) {
        val value = this.target as String
        if (positive) {
            try {
                val customData = y9.a_2(value)
                if (customData.b != null && customData.c != null) {
                    u9.j_2.g(customData.a, customData.toString())
                }
            } catch (_: Exception) {
            }
        }
    }
}
