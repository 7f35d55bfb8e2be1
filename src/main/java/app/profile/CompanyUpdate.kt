package app.profile

import app.profile.state.ProfileUiState

/**
 * Updates the ViewModel's [ProfileUiState] with the new company text
 * and revalidates the form.
 */
class CompanyUpdate(
    private val viewModel: ProfileViewModel,
    private val company: String
) : (ProfileUiState) -> ProfileUiState {

    /**
     * Validation reads name and image from the ViewModel's state; company is never validated.
     */
    override fun invoke(state: ProfileUiState): ProfileUiState =
        state.copy(
            company = company,
            isFormValid = viewModel.isFormValid())
}
