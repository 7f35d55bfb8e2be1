package app.text2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.modifier.ModifierLocalReadScope

// Stores the consumed modifier local value in the state
class TextStateUpdater(
    private val state: MutableState<in String>
) : (ModifierLocalReadScope) -> Unit {
    /**
     * Runs on the modifier-local read; copies the value supplied by the nearest provider above
     * into the shared state.
     */
    override fun invoke(scope: ModifierLocalReadScope) {
        val tag = with(scope) { EmptyStringHolder.emptyString.current }
        state.value = tag
    }
}
