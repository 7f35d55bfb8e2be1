/*
 * Shows an alert dialog whose optional title and body come from the given strings, with a
 * right-aligned row of up to two text buttons, each drawn only when its DialogButton is non-null.
 * Dismissing the dialog calls onClick, while each button runs the onClick of its own DialogButton.
 */
package app.ui.loadinginput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import unnamed.Typography

@Composable
fun PasteItem(
    title: String? = null,
    subtitle: String?,
    modifier: DialogButton? = null,
    clickModifier: DialogButton?,
    onClick: () -> Unit = {}
) {
    // Back presses and outside taps only call onClick, which by default does nothing, so the
    // dialog stays shown until the caller stops composing it.
    AlertDialog(
        onDismissRequest = { onClick() },
        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                // The first button uses the dialogButton style, and indication = null means a tap
                // shows no ripple.
                modifier?.let {
                    Text(
                        text = it.text,
                        modifier = Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { it.onClick() },
                        style = Typography.dialogButton,
                    )
                }
                clickModifier?.let {
                    // The 24 dp gap is inside this branch, so it appears whenever the second
                    // button is drawn, even if the first button is absent.
                    Spacer(modifier = Modifier.width(24.dp))
                    Text(
                        text = it.text,
                        modifier = Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { it.onClick() },
                        style = Typography.dialogSecondaryButton,
                    )
                }
            }
        },
        modifier = Modifier.fillMaxWidth(0.92f),
        title = if (title != null) {
            { Text(text = title, style = Typography.dialogTitle) }
        } else null,
        text = if (subtitle != null) {
            { Text(text = subtitle, style = Typography.dialogText) }
        } else null,
    )
}
