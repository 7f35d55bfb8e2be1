package app.profile

import app.profile.state.ProfileUiAction
import app.profile.state.ProfileUiState

/**
 * Sets the `Changed` action when any modification flag is set,
 * `Idle` when there are no pending modifications.
 */
class ShapeUpdate(
    private val viewModel: ProfileViewModel
) : (ProfileUiState) -> ProfileUiState {

    override fun invoke(state: ProfileUiState): ProfileUiState {
        // One flag is enough for Changed; Idle needs all four false. No flag is reset here.
        val isModified =
            viewModel.imageChanged ||
            viewModel.nameChanged ||
            viewModel.titleChanged ||
            viewModel.companyChanged
        return state.copy(
            action =
                if (isModified) ProfileUiAction.Changed
                else ProfileUiAction.Idle)
    }
}
