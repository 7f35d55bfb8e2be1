/*
 * Uploads the profile image and, only when the upload returns a result, adds a PROFILE item whose
 * profile carries that result as its image.
 */
package app.pages

import androidx.lifecycle.viewModelScope
import app.menu.BoardItemKind
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Profile
import kotlinx.coroutines.async

suspend fun PagesViewModel.addProfileItem(
    profile: Profile,
    profileName: String,
) {
    val image = profile.image
    // The upload runs in viewModelScope and is awaited at once, so the caller suspends until it
    // ends.
    val deferred = viewModelScope.async {
        uploadImage(image)
    }.await()
    // A null result adds nothing and tracks nothing.
    if (deferred != null) {
        addPageItem(
            label = null,
            itemId = null,
            kind = BoardItemKind.PROFILE,
            text = profile.name,
            formData = null,
            template = null,
            buttonInfo = null,
            content = profileName,
            subtitle = null,
            width = null,
            height = null,
            profile = profile.copy(image = deferred),
            contentType = ContentType.PROFILE,
        )
    }
}
