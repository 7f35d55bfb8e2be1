package app.profile

import app.profile.state.ProfileUiState

/**
 * Updates the ViewModel's [ProfileUiState] with the new title and revalidates the form.
 */
class SetTitleUpdate(
    private val viewModel: ProfileViewModel,
    private val title: String
) : (ProfileUiState) -> ProfileUiState {

    override fun invoke(state: ProfileUiState): ProfileUiState {
        // isFormValid reads name and image from the ViewModel's state; the title plays no part.
        return state.copy(
            title = title,
            isFormValid = viewModel.isFormValid())
    }
}
