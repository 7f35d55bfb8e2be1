/*
 * Renders a Material alert dialog whose title, body and two button labels are string resources
 * picked by isDelete. The right-hand text calls onClick and the one to its left calls onDismiss.
 * onDismissRequest is empty, so outside taps and back presses do not close the dialog; the caller
 * must hide it from either callback.
 */
package ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

import java.util.Locale

import kotlin.math.min

import theme.TextColors
import unnamed.AppTypography

@Composable
fun ConfirmationDialog(isDelete: Boolean, onDismiss: () -> Unit, onClick: () -> Unit) {
    val current = LocalConfiguration.current
    val screenWidthDp = current.screenWidthDp
    // The width cap uses integer math: i is a sixth of the screen width and i2 the remaining five
    // sixths, capped at 560. For example, a 360dp screen gives i=60, i2=300 and dialogWidth=300,
    // while an 840dp screen gives 700, capped to 560.
    val i = screenWidthDp / 6
    val titleId = if (isDelete) 2131952044 else 2131952046
    val bodyId = if (isDelete) 2131952043 else 2131952045
    val actionNameId = if (isDelete) 2131951677 else 2131951743
    val buttonNameId = if (isDelete) 2131951670 else 2131951709
    val i2 = screenWidthDp - i
    val dialogWidth = min(i2.toFloat(), 560f)

    // The dialog takes 92% of the available width, bounded between 280dp and dialogWidth.
    // usePlatformDefaultWidth=false lets these bounds apply instead of the platform's default
    // dialog width.
    AlertDialog(
        onDismissRequest = {},
        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 20.dp, top = 8.dp, end = 16.dp, bottom = 18.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // Labels are uppercased with Locale.ROOT, so their casing does not depend on the
                // device locale.
                Text(
                    text = stringResource(buttonNameId).uppercase(Locale.ROOT),
                    modifier = Modifier.composed {
                        // Clicks show no ripple or other indication. The interaction source is
                        // remembered inside composed, so each label keeps its own source across
                        // recompositions.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        )
                    },
                    letterSpacing = 0.1.em,
                    lineHeight = 16.sp,
                    style = AppTypography.buttonText
                )
                Spacer(Modifier.width(24.dp))
                Text(
                    text = stringResource(actionNameId).uppercase(Locale.ROOT),
                    modifier = Modifier.composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick
                        )
                    },
                    fontSize = 14.sp,
                    letterSpacing = 0.1.em,
                    lineHeight = 16.sp,
                    style = AppTypography.buttonTextAlt
                )
            }
        },
        modifier = Modifier.fillMaxWidth(0.92f).widthIn(min = 280.dp, max = dialogWidth.dp),
        title = {
            Text(
                text = stringResource(titleId),
                color = TextColors.withAlpha(0.87f),
                style = AppTypography.titleText
            )
        },
        text = {
            Text(
                text = stringResource(bodyId),
                color = TextColors.withAlpha(0.6f),
                style = AppTypography.bodyText
            )
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}
