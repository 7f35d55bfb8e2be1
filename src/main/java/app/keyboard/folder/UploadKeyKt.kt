/*
 * Renders an image key for a folder item. ImageKey turns the item's text, used as an image link,
 * into a ClipInfoState<Uri> through KeyGridViewModel. It maps the item's status string to a
 * FileUploadState and passes both to UploadStateKey, which wraps UploadStateContent in a KeyCard.
 * UploadPlaceholder draws a partly transparent progress spinner in a box that fills its parent.
 */
@file:JvmName("UploadKeyKt")

package app.keyboard.folder

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.adapter.FolderItemState
import app.panels.KeyGridViewModel
import co.selnenia.blisskeyboard.data.models.content.FileUploadState
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import loadstate.ClipInfoState
import unnamed.ColorTokens

@Composable
fun ImageKey(
    modifier: Modifier,
    keyItem: FolderItemState,
    spacing: Float =0f,
    elevation: Float = 40f,
    onKeyClick: (item: FolderItem) -> Unit,
    onUploadRetryClick: (item: FolderItemState) -> Unit,
    onUploadDeleteClick: (item: FolderItemState) -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Used only to turn the image link into a flow of ClipInfoState values.
    val viewModel: KeyGridViewModel = hiltViewModel()

    val imageLink = keyItem.folderItem.text

    // Keyed on imageLink, so a new link resets the state to Loading instead of keeping the
    // previous image's result.
    var imageUri by remember(imageLink) {
        mutableStateOf<ClipInfoState<Uri>>(ClipInfoState.Loading)
    }

    // Collection restarts whenever imageLink changes, and the previous collection is cancelled. A
    // null link starts nothing, so the state stays Loading.
    LaunchedEffect(key1 = imageLink) {
        imageLink?.let {
            viewModel.loadImageUri(it)
                .collect { value ->
                    imageUri = value
                }
        }
    }

    // Only the two exact strings map to Uploading or Failed. A null status or any other value
    // counts as Ready.
    val uploadState = when(keyItem.folderItem.status) {
        "fileUploadRunning" -> FileUploadState.Uploading
        "fileUploadFailed" -> FileUploadState.Failed
        else -> FileUploadState.Ready
    }

    UploadStateKey(
        modifier = modifier,
        keyItem = keyItem,
        spacing = spacing,
        elevation = elevation,
        state = uploadState,
        imageSource = imageUri,
        onKeyClick = onKeyClick,
        onUploadRetryClick = onUploadRetryClick,
        onUploadDeleteClick = onUploadDeleteClick,
        onDismiss = onDismiss
    )
}

@Composable
fun UploadStateKey(
    modifier: Modifier,
    keyItem: FolderItemState,
    spacing: Float,
    elevation: Float,
    state: FileUploadState,
    imageSource: ClipInfoState<Uri>,
    onKeyClick: (item: FolderItem) -> Unit,
    onUploadRetryClick: (item: FolderItemState) -> Unit,
    onUploadDeleteClick: (item: FolderItemState) -> Unit,
    onDismiss: () -> Unit,
) {
    // A click reports the underlying FolderItem rather than the wrapping FolderItemState.
    KeyCard(
        modifier = modifier,
        keyState = keyItem.state,
        enabled = true,
        spacing = spacing,
        onClick = { onKeyClick(keyItem.folderItem) },
        onDismiss = onDismiss,
    ) {
        // The same onUploadRetryClick callback fills both the image and file retry slots, and
        // elevation is forwarded as the alpha argument.
        UploadStateContent(
            imageSource = imageSource,
            uploadState = state,
            keyItem = keyItem,
            alpha = elevation,
            onImageRetry = onUploadRetryClick,
            onFileRetry = onUploadRetryClick,
        )
    }
}

@Composable
fun UploadPlaceholder(){
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
            // The 10 dp end padding is applied before centering, so the spinner sits slightly
            // toward the start edge instead of exactly in the middle.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .align(Alignment.Center)
                    .size(24.dp)
                    .alpha(.8f),
                color = ColorTokens.imageLoader,
                strokeWidth = 3.dp
            )
    }
}
