package app.profile

import app.profile.state.ProfileUiState
import co.selnenia.blisskeyboard.data.models.content.Profile

/**
 * Fills the form fields of the current [ProfileUiState] from the given [Profile],
 * validates them against the profile's name and image and refreshes the crop shape.
 */
class ProfileFormUpdate(
    private val profile: Profile,
    private val viewModel: ProfileViewModel
) : (ProfileUiState) -> ProfileUiState {

    override fun invoke(state: ProfileUiState): ProfileUiState =
        state.copy(
            name = profile.name,
            title = profile.title ?: "",
            company = profile.company ?: "",
            isFormValid = viewModel.isFormValid(profile.name, profile.image),
            shape = viewModel.resolveShape())
}
