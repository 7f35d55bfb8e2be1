package app.profile.state

import co.selnenia.blisskeyboard.data.models.content.Profile

/**
 * What the profile-card editor asks its screen to do: Idle leaves it (nothing was changed),
 * Changed asks whether to drop the changes, SaveProfile hands the edited profile back.
 */
sealed interface ProfileUiAction {
    data object Idle : ProfileUiAction
    data object Changed : ProfileUiAction
    data class SaveProfile(val folderId: String?, val profile: Profile) : ProfileUiAction
}
