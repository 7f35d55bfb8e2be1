/*
 * Draws one profile row: a rounded thumbnail on the left once its image has loaded, then the name
 * and an optional title stacked beside it. The image load runs in a launched effect that passes
 * the remembered state to ProfileImageLoader, and the row redraws from that state. The text column
 * does not wait for the image.
 */
package app.pageeditor

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pages.PagesViewModel
import co.selnenia.blisskeyboard.data.models.content.Profile
import co.selnenia.blisskeyboard.data.models.LoadingState
import coil.compose.AsyncImage as UriImage

@Composable
fun ProfileItem(
    profile: Profile,
    modifier: Modifier
) {
    val viewModel = viewModel<PagesViewModel>()
    // neverEqualPolicy makes every write recompose, even when the new LoadingState equals the old
    // one.
    val imageState = remember { mutableStateOf<LoadingState<Uri>?>(null, neverEqualPolicy()) }
    val profileImage = profile.image
    // The effect is keyed on the image field alone, so a new profile with the same image does not
    // restart the load, although the loader receives the whole profile.
    LaunchedEffect(profileImage) {
        ProfileImageLoader(viewModel, profile, imageState, null).invokeSuspend(Unit)
    }
    Row(
        modifier = modifier
            .height(53.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No placeholder is drawn before Success, so the text column starts at the row's left
        // edge. It shifts right by the 48dp thumbnail once the image loads.
        when (val state = imageState.value) {
            is LoadingState.Success -> UriImage(
                model = state.value,
                contentDescription = "Image",
                modifier = Modifier
                    .size(48.dp, 53.dp)
                    .clip(RoundedCornerShape(9.dp))
            )
            else -> Unit
        }
        Column(
            modifier = Modifier.padding(start = 10.dp),
            verticalArrangement = Arrangement.Top
        ) {
            val title = profile.title
            // A null title and an empty one both count as absent, so "" renders the same as null,
            // with no second Text.
            val hasTitle = title != null && title.isNotEmpty()
            // Without a title the name may use a second line
            Text(
                profile.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (hasTitle) 1 else 2,
                style = itemNameTextStyle
            )
            if (hasTitle) {
                // orEmpty turns the title into a non-null String for Text. hasTitle already
                // ensures it is non-empty here.
                Text(
                    title.orEmpty(),
                    modifier = Modifier.padding(top = 3.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = itemTitleTextStyle
                )
            }
        }
    }
}
