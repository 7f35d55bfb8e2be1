/*
 * Builds a modal bottom sheet with share and save-to-device actions and a close button. ShareSheet
 * supplies the sheet itself and passes every callback to ShareSheetContent, which lays out the
 * option rows and the close icon. Each row is drawn by ShareOption. The passed visibility state
 * decides whether the save row appears and whether it gets a trailing arrow. The only state held
 * here is the remembered interaction sources behind the ripple-free clicks.
 */
@file:JvmName("ShareSheetKt2")

package app.emoji2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AppTextStyles.body as bodyTextStyle
import co.selnenia.blisskeyboard.R
import app.galvonex.VisibilityState as DownloadState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareSheet(
    sheetState: SheetState,
    saveToDeviceState: DownloadState,
    onShareImagesClick: () -> Unit,
    onSaveToDeviceClick: () -> Unit,
    onDismissRequest: () -> Unit,
    onDialogClosed: () -> Unit
) {
    // An alpha of 178 out of 255 gives a scrim of about 70% black, and dragHandle null draws no
    // grab bar. Dismissing the sheet, for example by tapping the scrim, goes through
    // onDismissRequest, while the close icon reports through onDialogClosed.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = Color(0, 0, 0, 178),
        dragHandle = null
    ) {
        ShareSheetContent(
            saveToDeviceState = saveToDeviceState,
            onShareImagesClick = onShareImagesClick,
            onSaveToDeviceClick = onSaveToDeviceClick,
            onDialogClosed = onDialogClosed
        )
    }
}

@Composable
fun ShareSheetContent(
    saveToDeviceState: DownloadState,
    onShareImagesClick: () -> Unit,
    onSaveToDeviceClick: () -> Unit,
    onDialogClosed: () -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The column and the close icon are siblings in the Box, so the icon is drawn over the
        // column's top-right corner instead of pushing the column down.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .padding(start = 24.dp, top = 44.dp, end = 24.dp, bottom = 74.dp)
        ) {
            // The share row is always shown. With enabled false it has no trailing arrow, yet a
            // click still reaches onShareImagesClick, because ShareOption attaches the handler
            // whatever enabled is.
            ShareOption(
                modifier = Modifier,
                iconRes = R.drawable.share_images,
                textRes = R.string.shareImages,
                enabled = false,
                onClick = onShareImagesClick
            )

            // The save row is left out only when the state equals the Hidden singleton, and any
            // other state renders it. Its arrow appears only for Locked: Locked gives a row with
            // an arrow, while any other non-Hidden state gives a row without one.
            if (saveToDeviceState != DownloadState.Hidden.INSTANCE) {
                ShareOption(
                    modifier = Modifier.padding(top = 32.dp),
                    iconRes = R.drawable.download,
                    textRes = R.string.saveToDevice,
                    enabled = saveToDeviceState == DownloadState.Locked.INSTANCE,
                    onClick = onSaveToDeviceClick
                )
            }
        }

        // The close icon has its own click handler and reports onDialogClosed rather than
        // onDismissRequest, so the caller decides how the sheet is hidden.
        Image(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 20.dp, end = 20.dp)
                .composed {
                    // Clickable without a ripple indication
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDialogClosed
                    )
                },
            painter = painterResource(id = R.drawable.close),
            contentDescription = "Close"
        )
    }
}

@Composable
fun ShareOption(
    modifier: Modifier,
    iconRes: Int,
    textRes: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The whole row is the click target. composed gives each row its own remembered
    // MutableInteractionSource, and indication null suppresses the ripple.
    Row(
        modifier = modifier.composed {
            // Clickable without a ripple indication
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "icon"
        )
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(id = textRes),
            style = bodyTextStyle
        )
        // enabled affects only this trailing arrow, not whether the row is clickable or how its
        // icon and label look.
        if (enabled) {
            Image(
                modifier = Modifier.padding(start = 16.dp),
                painter = painterResource(id = R.drawable.arrow_back),
                contentDescription = "icon"
            )
        }
    }
}
