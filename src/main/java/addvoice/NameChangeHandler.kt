/*
 * Writes each edit of the name field, text and selection together, into nameState, which the
 * ViewModel's name reads.
 */
package addvoice

import androidx.compose.ui.text.input.TextFieldValue

internal class NameChangeHandler(
    private val fragment: AddVoiceFragment
) : (TextFieldValue) -> Unit {
    override fun invoke(update: TextFieldValue) {
        val viewModel = this.fragment.viewModel
        viewModel.nameState.value = update
    }
}
