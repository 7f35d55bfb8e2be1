package app.namedialog

import android.content.ComponentCallbacks
import android.os.Bundle
import android.view.View
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService
import androidx.fragment.app.FragmentKt

class DialogButtonListener(
    val target: ComponentCallbacks,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 needs target to be an AddNameDialogFragment. Any other kind needs a
        // BoardsInputMethodService, or the cast throws.
        when (kind) {
            0 -> {
                val sheet = target as AddNameDialogFragment
                val bundle = Bundle.EMPTY
                // Posts an empty result under the same key as onCancel, so the close icon and
                // cancelling look the same to the listener.
                FragmentKt.b(bundle, sheet, "ON_DIALOG_CLOSED_RESULT_KEY")
                sheet.O()
            }
            else -> {
                val service = target as BoardsInputMethodService
                BoardsInputMethodService.DEFAULT_INDEX
                service.hapticFeedback()
                // Clear up to 12000 characters on each side of the cursor.
                service.inputConnection?.deleteSurroundingText(12000, 12000)
            }
        }
    }
}
