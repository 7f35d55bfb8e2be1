/*
 * Screen where the user types or pastes a video link, asks the shared PagesViewModel to load the
 * link's thumbnail, and returns the link through onDone only once that load has reached the Loaded
 * state. Entry happens through PasteLink. Submitting hides the keyboard, waits briefly, calls
 * loadVideoThumbnail and sets submitted, which swaps the form for VideoPreview driven by the view
 * model's thumbnail state. The close button and system back share the same rule: with text present
 * they open a discard dialog, otherwise they close after hiding the keyboard.
 */
@file:JvmName("AddVideoScreen")

package app.addvideo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.selnenia.blisskeyboard.R
import app.video.ClipInfoState as LoadingState
import app.dropdown.CheckState
import app.dropdown.ToolbarActions
import app.pages.PagesViewModel
import unnamed.AppColors.accent as AccentColor
import unnamed.AppTextStyles.link as LinkTextStyle
import app.ui.loadinginput.PasteItem
import app.ui.loadinginput.PasteLink
import app.ui.loadinginput.DialogButton as TextAction
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AddVideo(onDone: (String) -> Unit, onClose: () -> Unit) {
    var input by remember { mutableStateOf("") }
    var submitted by remember { mutableStateOf(false) }
    // Controls whether the discard confirmation dialog is shown.
    var isPaste by remember { mutableStateOf(false) }
    var isError by remember { mutableStateOf(false) }
    val pagesViewModel: PagesViewModel = viewModel()
    val keyboardController = LocalSoftwareKeyboardController.current
    val clipboardManager = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    // Read here for rendering the preview, while onCheckClick reads pagesViewModel.videoThumbnail
    // again at click time.
    val videoThumbnail = pagesViewModel.videoThumbnail

    // Example: nothing typed gives None, typing "abc" gives Arrow, and after any submission it
    // stays Check whether or not loading succeeds, since submitted is only ever set to true here.
    val uploadIcon = when {
        submitted -> CheckState.Check
        input.isNotEmpty() -> CheckState.Arrow
        else -> CheckState.None
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp)
    ) {
        Row(Modifier.fillMaxWidth()) {
            ToolbarActions(
                Modifier.padding(top = 17.dp),
                checkState = uploadIcon,
                onCloseClick = {
                    if (input.isNotEmpty()) {
                        isPaste = true
                    } else {
                        // Hiding the keyboard and then waiting 100 ms lets the dismissal begin
                        // before onClose removes the screen; the same pattern precedes every
                        // submit below.
                        scope.launch {
                            keyboardController?.hide()
                            delay(100)
                            onClose()
                        }
                    }
                },
                onCheckClick = {
                    if (submitted) {
                        // Second press on the check: only a Loaded thumbnail state hands the link
                        // to onDone; Loading or any other state shows the error dialog instead.
                        if (pagesViewModel.videoThumbnail.value is LoadingState.Loaded) {
                            onDone(input)
                        } else {
                            isError = true
                        }
                    } else {
                        // First press submits the typed text; submitted flips only after
                        // loadVideoThumbnail returns, so the preview replaces the form after that
                        // call.
                        scope.launch {
                            keyboardController?.hide()
                            delay(100)
                            pagesViewModel.loadVideoThumbnail(input)
                            submitted = true
                        }
                    }
                }
            )
        }
        if(submitted) {
            // States other than Loading and Loaded render nothing under the toolbar.
            when (videoThumbnail.value) {
                is LoadingState.Loading -> VideoPreview(input, null)
                is LoadingState.Loaded -> VideoPreview(
                    input,
                    (videoThumbnail.value as LoadingState.Loaded).clipInfo.thumbnail
                )
                else -> {}
            }
        } else {
            // onSubmit only stores the text, while onClick and onPasteClick both store it and
            // start a submission; onReceived yields the clipboard text or an empty string when the
            // clipboard holds no text.
            PasteLink(
                Modifier.padding(top = 24.dp),
                "",
                onSubmit = { input = it },
                onClick = { link ->
                    scope.launch {
                        // Assigned before loading so both loadVideoThumbnail and the preview use
                        // the chosen link rather than older input.
                        input = link
                        keyboardController?.hide()
                        delay(100)
                        pagesViewModel.loadVideoThumbnail(input)
                        submitted = true
                    }
                },
                onPasteClick = { paste ->
                    if (paste.isBlank()) {
                        // A blank clipboard paste shows the error dialog instead of submitting.
                        isError = true
                    } else {
                        scope.launch {
                            input = paste
                            keyboardController?.hide()
                            delay(100)
                            pagesViewModel.loadVideoThumbnail(input)
                            submitted = true
                        }
                    }
                },
                onReceived = { clipboardManager.getText()?.text ?: "" }
            )
        }
    }
    // Cancel only hides the dialog; Close hides it and calls onClose at once, without the keyboard
    // delay used elsewhere.
    if(isPaste) {
        PasteItem(
            title = stringResource(id = R.string.dismiss_saved_video_link),
            subtitle = stringResource(R.string.can_not_be_undone),
            modifier = TextAction(
                { isPaste = false}, stringResource(id = R.string.cancel).uppercase()
            ),
            clickModifier = TextAction(
                {
                    isPaste = false
                    onClose()
                },
                stringResource(id = R.string.close).uppercase()
            ),
            onClick = {
                isPaste = false
            }
        )
    }
    // Single-action error dialog; both the OK action and onClick clear the flag.
    if(isError) {
        PasteItem(
            subtitle = stringResource(R.string.could_not_add_video),
            clickModifier = TextAction(
                { isError = false },
                stringResource(R.string.ok).uppercase()
            ),
            onClick = { isError = false }
        )
    }
    // Always enabled, so system back is intercepted and follows the same rule as the toolbar close
    // button.
    BackHandler(true) {
        if (input.isNotEmpty()) {
            isPaste = true
        } else {
            scope.launch {
                keyboardController?.hide()
                delay(100)
                onClose()
            }
        }
    }
}

/**
 * Shows the link text, then a centred spinner while thumbnail is null or the image once a
 * thumbnail is given. Because padding follows height, the 250 dp image box includes the 16 dp top
 * padding, leaving 234 dp for the cropped image.
 */
@Composable
fun VideoPreview(input: String, thumbnail: String?) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
    ) {
    Text(input, style = LinkTextStyle)
    if(thumbnail == null) {
        Column(
            Modifier.fillMaxWidth().padding(top = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = AccentColor)
        }
    } else {
        AsyncImage(
            thumbnail, "Image thumbnail", modifier = Modifier
                .fillMaxWidth()
                .height(250.dp)
                .padding(top = 16.dp),
            contentScale = ContentScale.Crop
        )
    }
    }
}
