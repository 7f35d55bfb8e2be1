package app.state2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.telrilix.ui.AddMembersUiState
import app.onboarding.InitialStateLambda
import flow.MutableFormStateFlow
import kotlin.Lazy
import lazyinit.LazyFactory

abstract class StateViewModel<State, Event> @JvmOverloads constructor(
    savedStateHandle: SavedStateHandle? = null,
) : ViewModel() {

    // Initialized lazily with initial state
    val uiState: Lazy<MutableFormStateFlow> = LazyFactory.create(InitialStateLambda(this, 1))

    abstract val initialState: AddMembersUiState

    /**
     * Retries until compareAndSet succeeds, so concurrent updates are not lost. block may run more
     * than once and should have no side effects.
     */
    fun updateState(block: (State) -> State) {
        val stateFlow = uiState.value
        do {
            val current = stateFlow.value
            // Safe, provided MVI contract is respected
            @Suppress("UNCHECKED_CAST")
            val updated = block(current as State)
        } while (!stateFlow.compareAndSet(current, updated))
    }
}
