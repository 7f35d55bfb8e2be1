/*
 * Shows a black modal bottom sheet with a keyboard-shortcuts title, an instruction line and a
 * close icon in the top-right corner. The sheet reports two different exits: a scrim tap or
 * swipe-away goes to onDismissRequest, while tapping the close icon goes to onDialogClosed.
 * Whether the sheet is on screen is up to the caller, which decides when to compose
 * modalBottomSheet and owns its SheetState.
 */
@file:JvmName("BottomSheetKt")

package app.emoji2

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.Typography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun modalBottomSheet(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onDialogClosed: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color.Black,
        scrimColor = Color(0, 0, 0, 178),
        dragHandle = null
    ) {
        // Only onDialogClosed reaches the content; onDismissRequest stays with the sheet's own
        // scrim and swipe dismissal.
        sheetContent(onDialogClosed = onDialogClosed)
    }
}

@Composable
fun sheetContent(
    onDialogClosed: () -> Unit
){
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopStart).padding(start = 40.dp, end = 40.dp, bottom = 44.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = stringResource(R.string.keyboard_shortcuts),
                modifier = Modifier.padding(top = 40.dp),
                style = Typography.titleStyle
            )
            Text(
                text = stringResource(R.string.shortcuts_instruction),
                modifier = Modifier.padding(top = 20.dp),
                style = Typography.bodyStyle
            )
        }
        // The icon comes after the Column in the same Box, so it is drawn above the text and takes
        // taps first.
        Image(
            painter = painterResource(R.drawable.round_close_24),
            contentDescription = "Close",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 20.dp, top = 20.dp)
                // Clickable without a ripple indication
                .composed {
                    // Wrapping the clickable in composed gives remember a composition scope, so
                    // each use of this modifier keeps one interaction source across
                    // recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDialogClosed
                    )
                }
        )

    }
}
