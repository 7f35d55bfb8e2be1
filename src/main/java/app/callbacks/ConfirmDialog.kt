package app.callbacks

import co.selnenia.blisskeyboard.R

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.Text
import unnamed.ColorTokens

/**
 * Two action labels in a full-width row.
 *
 * While [visible] is `false`, a confirm label sits in the start half and a cancel label in the end half.
 * When [visible] turns `true`, the confirm label fades out and the end label widens over the whole row,
 * now showing a "+ new block" label.
 *
 * The label color depends on the [primary] flag.
 *
 * @param primary Selects which of the two color tokens the labels use.
 * @param visible Animates the row between its two states.
 * @param onNoClick Handed to the end label's click action.
 * @param onYesClick Handed to the confirm label's click action.
 * @param onDismiss Handed to the end label's click action; does nothing by default.
 */
@Composable
fun ConfirmDialog(
    primary: Boolean,
    visible: Boolean = false,
    onNoClick: () -> Unit,
    onYesClick: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Half the width, less 10 dp
        val buttonWidth = remember(maxWidth) { maxWidth / 2 - 10.dp }
        // Extra width the end label gains at full progress; with maxWidth 400 dp, buttonWidth is
        // 190 dp and this is 210 dp, so the label ends at 400 dp.
        val slideDistance = remember(maxWidth, buttonWidth) { maxWidth - buttonWidth }
        // One 0..1 value over 500 ms drives both the fade of the confirm label and the widening of
        // the end label.
        val targetOffset by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = tween(
                durationMillis = 500,
            ),
        )
        val color = if (primary) {
            ColorTokens.primaryColor
        } else {
            ColorTokens.secondaryColor
        }
        // Alpha reaches 0 at progress 0.5, so the label is invisible for the second half and
        // leaves composition once progress hits 1.
        if (targetOffset < 1f) {
            Text(
                modifier = Modifier
                    .width(buttonWidth)
                    .align(Alignment.CenterStart)
                    .alpha((1 - targetOffset * 2).coerceIn(0f, 1f)),
                text = stringResource(id = R.string.confirm),
                color = color,
                onClick = remember(visible, primary, onYesClick) {
                    // Rebuilt whenever visible, primary or the callback changes, so a click never
                    // sees stale values.
                    ConditionalAction(visible, primary, onYesClick)
                },
            )
        }
        // Width runs from buttonWidth at progress 0 to buttonWidth + slideDistance at 1.
        Text(
            modifier = Modifier
                .width(slideDistance * targetOffset + buttonWidth)
                .align(Alignment.CenterEnd),
            text = if (visible) {
                "+ ${stringResource(id = R.string.new_block)}"
            } else {
                // The text switches as soon as visible changes, not when the animation ends.
                stringResource(id = R.string.cancel)
            },
            color = color,
            maxLines = 1,
            onClick = remember(primary, visible, onDismiss, onNoClick) {
                BranchAction(primary, visible, onDismiss, onNoClick)
            },
        )
    }
}
