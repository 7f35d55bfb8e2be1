/*
 * Shows a confirmation alert whose title comes from a string resource and whose button row is
 * built by DialogButtons, which receives both callbacks unchanged. Because the platform default
 * width is turned off, the dialog sizes itself from the current screen width through its own
 * modifier.
 */
@file:JvmName("ConfirmDialogs")

package app.compose4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import kotlin.math.min

@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    onClick: () -> Unit
) {

    val screenWidth = LocalConfiguration.current.screenWidthDp

    // Width is 92% of the space offered, then clamped between 280dp and the smaller of 560dp and
    // the screen width less a sixth (integer division). For example, a 360dp screen gives 360 - 60
    // = 300, so the maximum is 300dp.
    val dialogModifier = Modifier
        .fillMaxWidth(0.92f)
        .widthIn(
            min = 280.dp,
            max = min(
                (LocalConfiguration.current.screenWidthDp - screenWidth / 6).toFloat(),
                560f
            ).dp
        )

    AlertDialog(
        onDismissRequest = ({}),
        buttons = {
            DialogButtons(
                onDismiss = onDismiss,
                onClick = onClick
            )
        },
        modifier = dialogModifier,
        title = {
            Text(stringResource(2131952015))
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    )
}
