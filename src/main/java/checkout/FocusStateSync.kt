/*
 * Forwards each focus change to the callback and mirrors it into a Compose boolean state, calling
 * the callback before the state is written.
 */
package checkout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusStateSync(
    private val state: MutableState<Boolean>,
    private val callback: (Boolean) -> Unit
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        val focused = focusState.isFocused
        callback(focused)
        state.value = focusState.isFocused
    }
}
