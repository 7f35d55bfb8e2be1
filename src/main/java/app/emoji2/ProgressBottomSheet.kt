/*
 * Shows a loading bottom sheet with a title, a linear progress bar and a cancel label.
 * showProgressSheet hosts ProgressContent and routes its cancel tap to onDialogClosed, while
 * dismissal of the sheet itself goes to onDismissRequest. progress is a percentage supplied by the
 * caller. Recomposing with a new value updates both the title text and the bar fill.
 */
@file:JvmName("ProgressBottomSheet")

package app.emoji2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import unnamed.ColorTokens
import unnamed.Typography

/**
 * Uses the same sheet look as the menu sheet: white container, no drag handle and a black scrim at
 * alpha 178 of 255.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showProgressSheet(
    sheetState: SheetState,
    progress: Int,
    onDismissRequest: () -> Unit,
    onDialogClosed: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        dragHandle = null,
        containerColor = Color.White,
        scrimColor = Color(0, 0, 0, 178)
    ) {
        ProgressContent(
            progress = progress,
            onCancel = onDialogClosed
        )
    }
}

@Composable
fun ProgressContent(
    progress: Int,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(bottom = 40.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Exactly one format argument is passed. For progress 45 it is "45%"; for -1 it is an
        // empty string, so the resource's placeholder is filled with nothing.
        Text(
            text = stringResource(
                R.string._loading,
                // -1 means the progress is unknown, so no percentage is shown
                *listOf(
                    if (progress != -1) "$progress%" else ""
                )
                    .toTypedArray()
            ),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 25.dp),
            style = Typography.progressTitle,
        )
        // The fill is progress divided by 100, so 45 gives 0.45 and 100 gives a full bar. The
        // caller is expected to count on a 0 to 100 scale.
        LinearProgressIndicator(
            progress = progress / 100f,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, top = 35.dp, end = 40.dp),
            color = ColorTokens.themeActive,
            backgroundColor = ColorTokens.themePassive,
            strokeCap = StrokeCap.Round
        )
        // This label is the only tap target in the content. It calls onCancel and does nothing
        // else, leaving any closing of the sheet to the caller.
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 35.dp)
                // Clickable without ripple
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onCancel()
                    }
                },
            style = Typography.cancelButtonText,
        )
    }
}
