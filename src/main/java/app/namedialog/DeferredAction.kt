package app.namedialog

import android.util.Log
import app.binding.SearchFieldBinding
import androidx.fragment.app.strictmode.Violation
import app.timing.ViewUtils

class DeferredAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        // Kind 0 focuses the name field and shows the keyboard. Any other kind needs a String and
        // a strict-mode Violation, and logs and then rethrows it.
        when (kind) {
            0 -> {
                val fragment = first as AddNameDialogFragment
                val binding = second as SearchFieldBinding
                fragment.activity?.let { ViewUtils.showKeyboard(it, binding.input) }
                binding.input.requestFocus()
            }
            else -> {
                val violation = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (first as String), violation)
                throw violation
            }
        }
    }
}
