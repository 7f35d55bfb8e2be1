/*
 * Uploads a profile's image through ProfileImageUploader and, once an image URI comes back, saves
 * the profile with that URI as a PROFILE item, keyed by its name, on the given board page.
 */
package app.pages

import co.selnenia.blisskeyboard.data.models.content.Profile
import app.menu.BoardItemKind
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async

private suspend fun AddProfileItemCoroutine(
    viewModel: PagesViewModel,
    profile: Profile,
    boardId: String,
    pageId: String
) {
    val imageValue = profile.image

    // The upload runs in the view model's scope, and this call suspends until it finishes.
    val uploadedImageUri = viewModel.viewModelScope.async {
        ProfileImageUploader(
            viewModel = viewModel,
            propertyValue = imageValue,
            boardId = boardId
        )
    }.await()

    // A null URI skips the update, so the page item stays as it was.
    if (uploadedImageUri != null) {
        val updatedProfile = profile.copy(
            image = uploadedImageUri
        )
        viewModel.updateFolderItem(
            type = BoardItemKind.PROFILE,
            value = profile.name,
            boardId = boardId,
            pageId = pageId,
            image = updatedProfile
        )
    }
}
