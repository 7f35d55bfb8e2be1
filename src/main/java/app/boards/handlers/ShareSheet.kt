/*
 * Compose UI for two bottom sheets built around a video item, plus the row and button pieces they
 * use. When SaveToFolderSheet is first composed, it starts a download through ShareVideoViewModel.
 * It copies the view model's download state into a local progress value, which UploadProgress
 * shows as text and a bar, and it hides the sheet once the download starts or fails. ShareSheet
 * passes its sheet state to the view model's menuCollector and shows ShareOptions, whose rows are
 * FolderRow entries gated by a VisibilityState. Both sheets wrap the caller's content with the
 * same rounded top corners and dark scrim.
 */
package app.boards.handlers

import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import download.DownloadState
import kotlinx.coroutines.launch
import app.galvonex.VisibilityState
import unnamed.AppColors.iconTint as IconTint
import unnamed.AppTypography.buttonText as ButtonTextStyle
import unnamed.BodyTextStyle
import unnamed.ColorTokens.themeActive as ProgressColor
import unnamed.ColorTokens.themePassive as ProgressTrackColor

/**
 * The clickable comes after the padding in the chain, so the 30dp side padding and 12dp vertical
 * padding are not part of the tap area. Only the icon, label and badge region reacts to taps.
 */
@Composable
fun FolderRow(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes label: Int,
    isPro: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp, vertical = 12.dp)
            // Clickable without ripple indication
            .composed {
                // composed gives this modifier its own composition scope, so remember can keep one
                // MutableInteractionSource per row across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "Item icon",
            colorFilter = ColorFilter.tint(IconTint)
        )
        Text(
            text = stringResource(id = label),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = BodyTextStyle
        )
        // The crown is drawn only when isPro is true. ShareOptions sets it from
        // VisibilityState.Locked.
        if (isPro) {
            Image(
                painter = painterResource(id = R.drawable.crown),
                contentDescription = "Pro badge",
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SaveToFolderSheet(
    modalBottomSheetState: ModalBottomSheetState,
    videoItem: FolderItem,
    ownerId: String,
    boardId: String,
    folderId: String,
    onSaved: ((newFolderItem: FolderItem) -> Unit)?,
    content: @Composable () -> Unit
) {
    val viewModel: ShareVideoViewModel = viewModel()
    val scope = rememberCoroutineScope()
    // A value of -1 means no percentage is known, and UploadProgress then leaves out the percent
    // text. Download progress and the value 100 on start overwrite it, and a failure resets it to
    // -1.
    val progressState = remember { mutableStateOf(-1) }

    // Keyed on Unit, so the download starts once when the sheet enters composition, not on every
    // recomposition. All five arguments are passed through unchanged.
    LaunchedEffect(Unit) {
        viewModel.downloadVideoFile(videoItem, ownerId, boardId, folderId, true)
    }

    // The download state is read only while the view model reports isDownloading. Outside that,
    // progressState keeps its last value.
    if (viewModel.isDownloading) {
        when (val value = viewModel.downloadState.value) {
            is DownloadState.DownloadProgress -> progressState.value = value.progress
            is DownloadState.DownloadStarted -> {
                // Setting 100 fills the bar before the sheet starts hiding.
                progressState.value = 100
                // The hide is launched on the remembered outer scope rather than in this effect.
                // That way the animation is not cancelled when the download state changes and this
                // branch leaves composition.
                LaunchedEffect(Unit) {
                    scope.launch { modalBottomSheetState.hide() }
                    // onSaved is optional and gets the saved video's FolderItem.
                    onSaved?.invoke(videoItem)
                }
            }
            is DownloadState.DownloadFailed -> {
                // LocalContext.current is a composable read, so it has to be taken here. It cannot
                // be read inside the effect's coroutine.
                val context = LocalContext.current
                // Keyed on Unit, so the toast shows and the sheet hides only once per entry into
                // the Error branch.
                // Progress goes back to -1, which drops the percentage text.
                LaunchedEffect(Unit) {
                    Toast.makeText(context, R.string.download_failed, Toast.LENGTH_LONG).show()
                    scope.launch { modalBottomSheetState.hide() }
                    progressState.value = -1
                }
            }
            is DownloadState.DownloadPending -> {}
        }
    }

    // The scrim alpha of 178 out of 255 darkens the content behind the sheet to about 70% black.
    ModalBottomSheetLayout(
        sheetContent = {
            UploadProgress(
                progressState = progressState,
                onCancel = {
                    viewModel.cancelDownload()
                    scope.launch { modalBottomSheetState.hide() }
                }
            )
        },
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        scrimColor = Color(0, 0, 0, 178),
        content = content
    )
}

/**
 * Because this reads progressState.value directly, it recomposes every time SaveToFolderSheet
 * writes a new value.
 */
@Composable
fun UploadProgress(progressState: MutableState<Int>, onCancel: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(bottom = 30.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A value of 42 gives "42%", and -1 gives an empty string. The result fills the format
        // argument of upload_in_progress.
        val more = if (progressState.value != -1) "${progressState.value}%" else ""
        Text(
            text = stringResource(id = R.string.upload_in_progress, more),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 25.dp),
            style = BodyTextStyle
        )
        // A value of 42 maps to 0.42 of the bar. The value -1 maps to -0.01, which the Material
        // indicator clamps to an empty bar.
        LinearProgressIndicator(
            progress = progressState.value / 100f,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, end = 40.dp, top = 35.dp),
            color = ProgressColor,
            backgroundColor = ProgressTrackColor
        )
        // Cancel calls onCancel. In SaveToFolderSheet that cancels the download first and then
        // animates the sheet closed.
        Text(
            text = stringResource(id = R.string.cancel),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 35.dp)
                // Clickable without ripple indication
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onCancel() }
                },
            style = ButtonTextStyle
        )
    }
}

/**
 * A null onShareAsFile is wrapped into a lambda that does nothing, so the file row still renders
 * and is simply inert.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShareSheet(
    modalBottomSheetState: ModalBottomSheetState,
    shareVideoState: VisibilityState,
    onShareAsFile: (() -> Unit)?,
    onShareAsLink: () -> Unit,
    content: @Composable () -> Unit
) {
    val viewModel: ShareVideoViewModel = viewModel()
    val scope = rememberCoroutineScope()

    // Runs once per entry into composition. The view model receives the sheet state itself, so it
    // can drive the sheet from its own flow.
    LaunchedEffect(Unit) {
        viewModel.menuCollector(modalBottomSheetState)
    }

    ModalBottomSheetLayout(
        sheetContent = {
            ShareOptions(
                shareVideoState = shareVideoState,
                onShareAsFile = { onShareAsFile?.invoke() },
                onShareAsLink = onShareAsLink,
                onCancel = {
                    scope.launch {
                        // menuHide runs before hide in the same coroutine. Because hide suspends
                        // until the animation ends, nothing launched after this line would run
                        // until the sheet is closed.
                        viewModel.menuHide()
                        modalBottomSheetState.hide()
                    }
                }
            )
        },
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        scrimColor = Color(0, 0, 0, 178),
        content = content
    )
}

/**
 * The close icon, the file row and the link row are stacked top to bottom. The close icon calls
 * the same onCancel that ShareSheet wires to hide the menu and the sheet.
 */
@Composable
fun ShareOptions(
    shareVideoState: VisibilityState,
    onShareAsFile: () -> Unit,
    onShareAsLink: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Image(
            painter = painterResource(id = R.drawable.xmark),
            contentDescription = "Close",
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 20.dp, end = 20.dp)
                // Clickable without ripple indication
                .composed {
                    // Like FolderRow, composed lets remember hold a single interaction source for
                    // the close icon.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onCancel() }
                }
        )

        // Hidden removes the file option entirely. Locked shows it with the crown, and any other
        // state shows it plain. When locked, the row still calls onShareAsFile, so any gating is
        // up to the caller.
        if (shareVideoState != VisibilityState.Hidden.INSTANCE) {
            FolderRow(
                icon = R.drawable.file_share,
                label = R.string.share_as_file,
                isPro = shareVideoState == VisibilityState.Locked.INSTANCE,
                onClick = onShareAsFile,
            )
        }

        // The spacer keeps an 8dp gap whether or not the file row is present.
        Spacer(modifier = Modifier
            .height(8.dp)
            .fillMaxWidth())
        // The link row is always shown and never carries a badge. Its 30dp bottom padding
        // separates it from the bottom edge of the sheet.
        FolderRow(
            modifier = Modifier.padding(bottom = 30.dp),
            icon = R.drawable.link,
            label = R.string.share_as_link,
            isPro = false,
            onClick = onShareAsLink,
        )
    }
}

/** The share icon at width x height dp; dimmed and not clickable while disabled. */
@Composable
fun ShareButton(
    modifier: Modifier = Modifier,
    width: Int,
    height: Int,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The alpha and clickable modifiers come after size, so both the dimming and the tap area
    // cover exactly the width x height box. The enabled flag goes straight to clickable, so
    // onClick cannot fire while the button is disabled.
    Image(
        painter = painterResource(id = R.drawable.ic_share_1),
        contentDescription = stringResource(id = R.string.share),
        modifier = modifier
            .size(width.dp, height.dp)
            .alpha(if (enabled) 1f else 0.4f)
            .clickable(enabled = enabled, onClick = onClick)
    )
}
