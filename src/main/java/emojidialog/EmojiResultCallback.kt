/*
 * Handles the emoji picker's fragment result by copying the bundle's emoji string into the
 * dialog's action text, showing the keyboard when an activity is attached, and focusing the input.
 */
package emojidialog

import android.os.Bundle
import app.binding.InputFormBinding
import app.timing.ViewUtils

class EmojiResultCallback(
    val binding: InputFormBinding,
    val fragment: EmojiDialogFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        with(binding) {
            actionText.text = p2.getString("EMOJI_BUNDLE_KEY")

            fragment.activity?.let {
                ViewUtils.showKeyboard(it, input)
            }

            input.requestFocus()
        }
    }
}
