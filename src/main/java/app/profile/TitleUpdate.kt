package app.profile

import app.profile.state.ProfileUiState

/**
 * Sets the profile name and revalidates the form with the supplied name.
 */
class TitleUpdate(
    private val viewModel: ProfileViewModel,
    private val title: String
) : (ProfileUiState) -> ProfileUiState {

    /**
     * The new name goes straight into validation, since the state it reads isn't updated yet.
     */
    override fun invoke(state: ProfileUiState): ProfileUiState =
        state.copy(
            name = title,
            isFormValid = viewModel.isFormValid(name = title))
}
