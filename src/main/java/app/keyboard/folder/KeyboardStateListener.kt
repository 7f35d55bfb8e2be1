/*
 * Sets the held Boolean state to true when an Installed keyboard state arrives, and leaves it
 * unchanged for other states.
 */
package app.keyboard.folder

import androidx.compose.runtime.MutableState

class KeyboardStateListener(private val stateHolder: MutableState<Boolean>) : (KeyboardState) -> Unit {
    override fun invoke(state: KeyboardState) {
        if (state is KeyboardState.Installed)
            stateHolder.value = true
    }
}
