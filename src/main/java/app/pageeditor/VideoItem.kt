/*
 * Shows a video's thumbnail with a centered video icon once its metadata has loaded, and nothing
 * for any other state. VideoLoadingCoroutine collects the view model's flow for the link and
 * writes every emitted LoadingState into the state remembered here. That state drives the branch
 * below.
 */
package app.pageeditor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pages.PagesViewModel
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.LoadingState
import co.selnenia.blisskeyboard.data.models.VideoInfo
import coil.compose.AsyncImage

@Composable
fun VideoItem(
    modifier: Modifier,
    link: String
) {
    val viewModel = viewModel<PagesViewModel>()
    val imageState = remember(link) { mutableStateOf<LoadingState<VideoInfo>?>(null, neverEqualPolicy()) }
    // Keyed on link, the load runs once per link while this item stays in composition. A later
    // change of link resets the state and restarts the load.
    LaunchedEffect(link) {
        // This call suspends while the flow is collected. Leaving composition or a new link
        // cancels the collection.
        VideoLoadingCoroutine(viewModel, link, imageState)
    }
    when (val state = imageState.value) {
        is LoadingState.Success -> {
            // Only the thumbnail field of the loaded VideoInfo is used.
            val imageUrl = state.value.thumbnail
            Box(
                modifier = modifier
            ) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "Image",
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(1.35f)
                        .align(Alignment.CenterStart),
                    contentScale = ContentScale.Fit
                )
                Image(
                    modifier = Modifier
                        .fillMaxSize(0.3f)
                        .align(Alignment.Center),
                    painter = painterResource(R.drawable.video_fill),
                    contentDescription = "Video"
                )
            }
        }
        else -> Unit
    }
}
