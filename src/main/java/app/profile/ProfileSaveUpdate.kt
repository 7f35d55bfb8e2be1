package app.profile

import app.profile.state.ProfileUiAction
import app.profile.state.ProfileUiState
import co.selnenia.blisskeyboard.data.models.content.Profile

/**
 * Builds the full [Profile] from the current ViewModel state and the given
 * image string, then sets a [ProfileUiAction.SaveProfile] action on the state.
 */
class ProfileSaveUpdate(
    private val viewModel: ProfileViewModel,
    private val image: String
) : (ProfileUiState) -> ProfileUiState {

    override fun invoke(state: ProfileUiState): ProfileUiState {
        // Null when no folder item is loaded; the save action then carries no folder id.
        val folderId = viewModel.folderItem?.id
        // Name, title and company come from the ViewModel's current state, not from the state
        // passed in.
        val currentState = viewModel.state.value
        val profile = Profile(
            name = currentState.name,
            image = image,
            title = currentState.title,
            company = currentState.company,
            variation =
                viewModel.folderItem?.profile?.variation
        )

        return state.copy(
            action = ProfileUiAction.SaveProfile(folderId = folderId, profile = profile))
    }
}
