package emojidialog

import app.binding.InputFormBinding
import app.timing.ViewUtils

/** Puts the focus in the name input and opens the keyboard for it, once the dialog is shown. */
class FocusRunnable(
    private val binding: InputFormBinding,
    private val fragment: EmojiDialogFragment,
) : Runnable {
    override fun run() {
        binding.input.requestFocus()
        fragment.activity?.let { ViewUtils.showKeyboard(it, binding.input) }
    }
}
