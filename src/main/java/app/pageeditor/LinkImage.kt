/*
 * Shows the image behind a link once loading succeeds and renders nothing for any other state. A
 * launched effect keyed on the link passes the remembered state to ImageLoader, and the body
 * redraws from whatever LoadingState that state holds.
 */
package app.pageeditor

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pages.PagesViewModel
import co.selnenia.blisskeyboard.data.models.LoadingState
import coil.compose.AsyncImage as UriImage

@Composable
fun LinkImage(
    modifier: Modifier,
    link: String
) {
    val viewModel = viewModel<PagesViewModel>()
    // The state is not keyed on link, so after a link change the old value stays until a new one
    // is written. neverEqualPolicy makes every write recompose.
    val imageState = remember { mutableStateOf<LoadingState<Uri>?>(null, neverEqualPolicy()) }
    LaunchedEffect(link) {
        ImageLoader(viewModel, link, imageState, null).invokeSuspend(Unit)
    }
    when (val state = imageState.value) {
        is LoadingState.Success -> UriImage(
            model = state.value,
            contentDescription = "Image",
            modifier = modifier
        )
        else -> Unit
    }
}
