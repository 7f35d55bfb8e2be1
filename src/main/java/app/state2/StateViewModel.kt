/*
 * Base ViewModel that keeps UI state in a MutableStateFlow seeded from initialState. The flow is
 * built lazily, on first access rather than during base construction. updateState applies a
 * transform atomically.
 */
package app.state2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class StateViewModel<State, Event> @JvmOverloads constructor(
    savedStateHandle: SavedStateHandle? = null,
) : ViewModel() {

    // Initialized lazily with initial state
    val uiState: Lazy<MutableStateFlow<State>> = lazy { MutableStateFlow(initialState) }

    abstract val initialState: State

    fun updateState(block: (State) -> State) {
        val stateFlow = uiState.value
        // If another thread changes the value between the read and compareAndSet, block runs again
        // on the newer state, so it may run more than once.
        do {
            val current = stateFlow.value
            val updated = block(current)
        } while (!stateFlow.compareAndSet(current, updated))
    }
}
