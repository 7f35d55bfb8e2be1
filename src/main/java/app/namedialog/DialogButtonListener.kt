package app.namedialog

import android.content.ComponentCallbacks
import android.os.Bundle
import android.view.View
import android.inputmethodservice.InputMethodService
import androidx.fragment.app.setFragmentResult

class DialogButtonListener(
    val target: ComponentCallbacks,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 needs target to be an AddNameDialogFragment. Any other kind needs a
        // keyboard service (InputMethodService), or the cast throws.
        when (kind) {
            0 -> {
                val sheet = target as AddNameDialogFragment
                val bundle = Bundle.EMPTY
                // Posts an empty result under the same key as onCancel, so the close icon and
                // cancelling look the same to the listener.
                sheet.setFragmentResult("ON_DIALOG_CLOSED_RESULT_KEY", bundle)
                sheet.dismiss()
            }
            else -> {
                val service = target as InputMethodService
                // Clear up to 12000 characters on each side of the cursor.
                service.currentInputConnection?.deleteSurroundingText(12000, 12000)
            }
        }
    }
}
