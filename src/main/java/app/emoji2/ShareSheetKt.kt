/*
 * Shows a share menu in a modal bottom sheet and hands every tap straight to caller callbacks.
 * showShareSheet sets up the sheet with a white container, a dark scrim and no drag handle, then
 * fills it with shareSheetContent. That content builds a column of rows drawn by drawShareOption:
 * an optional video row and an always-present link row, with a close icon placed over the top-end
 * corner. A swipe or tap outside the sheet goes to onDismissRequest, while the close icon goes to
 * onDialogClosed, so callers handle two separate close paths.
 */
@file:JvmName("ShareSheetKt")

package app.emoji2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import app.galvonex.VisibilityState
import unnamed.ColorTokens
import unnamed.Typography

/**
 * Draws one tinted icon, a label and, only when enabled is true, a trailing badge; enabled does
 * not turn off the click handler, so the row reacts to taps either way.
 */
@Composable
fun drawShareOption(
    modifier: Modifier,
    @DrawableRes iconId: Int,
    @StringRes textRes: Int,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Row(
        // Clickable without a ripple indication
        modifier = modifier.composed {
            // Calling remember inside composed gives each modified element its own interaction
            // source, which is kept across recompositions.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick() }
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val painter = painterResource(id = iconId)
        val color = ColorTokens.iconsBackground
        // The tint replaces the drawable's own colors with ColorTokens.iconsBackground, so every
        // option icon shows in the same color.
        val colorFilter = ColorFilter.tint(color)

        Image(
            painter = painter,
            contentDescription = "icon",
            modifier = Modifier,
            colorFilter = colorFilter
        )

        Text(
            text = stringResource(id = textRes),
            modifier = Modifier.padding(start = 16.dp),
            style = Typography.b5
        )

        // The badge is the only thing enabled changes in this row.
        if (enabled) {
            Image(
                painter = painterResource(id = R.drawable.ic_pro),
                contentDescription = "icon",
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showShareSheet(
    sheetState: SheetState,
    shareVideoState: VisibilityState,
    onShareAsFile: () -> Unit,
    onShareAsLink: () -> Unit,
    onDismissRequest: () -> Unit,
    onDialogClosed: () -> Unit,
) {
    // The scrim alpha of 178 out of 255 gives black at about 70% opacity over the content behind
    // the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = Color(0, 0, 0, 178),
        dragHandle = null,
    ) {
        // onDialogClosed is passed as onClose, so only the close icon calls it; onDismissRequest
        // stays with the sheet itself.
        shareSheetContent(
            shareVideoState,
            onShareAsFile,
            onShareAsLink,
            onDialogClosed
        )
    }
}

@Composable
fun shareSheetContent(
    shareVideoState: VisibilityState,
    onShareAsFile: () -> Unit,
    onShareAsLink: () -> Unit,
    onClose: () -> Unit,
) {
    Box {
        Column(
            modifier = Modifier.fillMaxWidth(1f)
                .align(Alignment.TopStart)
                .padding(start = 24.dp, top = 44.dp, end = 24.dp, bottom = 74.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // This check picks one of three cases: Hidden shows no video row, Locked shows the row
            // with the badge, and any other state shows the row without the badge.
            if (shareVideoState != VisibilityState.Hidden.INSTANCE) {
                drawShareOption(
                    modifier = Modifier,
                    iconId = R.drawable.ic_file_video_outline,
                    textRes = R.string.share_as_video,
                    enabled = shareVideoState == VisibilityState.Locked.INSTANCE
                ) { onShareAsFile() }
            }
            // The link row is always shown and never gets a badge; its 32dp top padding spaces it
            // from the row above.
            drawShareOption(
                modifier = Modifier.padding(start = 3.dp, top = 32.dp),
                iconId = R.drawable.ic_link,
                textRes = R.string.share_as_link,
                enabled = false
            ) { onShareAsLink() }
        }
        // The close icon comes after the Column, so the Box draws it on top, pinned to the top-end
        // corner.
        Image(
            painterResource(id = R.drawable.ic_close_plain),
            contentDescription = "Close",
            modifier = Modifier.align(Alignment.TopEnd)
                .padding(top = 20.dp, end = 20.dp)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        onClose()
                    }
                }
        )
    }
}
