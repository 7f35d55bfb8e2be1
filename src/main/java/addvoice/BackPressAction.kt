/*
 * Handles back presses. The screen closes through the router only when it is not in PLAYER mode
 * and the typed name equals the last saved one; otherwise the exit dialog is shown.
 */
package addvoice

import androidx.compose.runtime.MutableState
import app.boards.ui2.IntegerListener

internal class BackPressAction(
    private val fragment: AddVoiceFragment,
    private val stateHolder: MutableState<ContentMode>
) : () -> Unit {
    override fun invoke() {
        val currentState = stateHolder.value
        val shouldNavigateBack =
            currentState != ContentMode.PLAYER && this.fragment.viewModel.savedNameState.value == this.fragment.viewModel
                .name.text
        if (shouldNavigateBack) {
            (this.fragment.router as IntegerListener).onValueChanged(null)
        } else {
            this.fragment.viewModel.exitDialogState.value = true
        }
    }
}
