/*
 * Keeps a Compose boolean state equal to whether any focus from the source is still open. Each
 * Focus is stored until its matching Unfocus removes it, and the state is rewritten after every
 * interaction.
 */
package app.ui.focus

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class FocusStateCollector(
    private val scope: InteractionSource,
    private val isFocusedState: MutableState<Boolean>,
) {
    suspend fun collectIsFocusedState() {
        val focuses = ArrayList<Interaction>()
        // Suspends for as long as the flow keeps emitting, and each call starts with an empty
        // list.
        scope.interactions.collect(FocusInteractionEmitter(focuses, isFocusedState))
    }

    class FocusInteractionEmitter(
        private val list: ArrayList<Interaction>,
        private val isFocusedState: MutableState<Boolean>,
    ) : FlowCollector<Interaction> {

        override suspend fun emit(value: Interaction) {
            if (value is FocusInteraction.Focus) {
                list.add(value)
            } else if (value is FocusInteraction.Unfocus) {
                list.remove(value.focus)
            }
            isFocusedState.value = list.isNotEmpty()
        }
    }
}
