/*
 * Presents UpgradeBannerContent in a modal dialog on a white surface with 8dp corners and 30dp
 * outer padding. It passes boardsLimit and all three callbacks straight through. onDismissed
 * serves both the dialog's dismiss request and the banner's close icon.
 */
package app.monetization.popup

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun UpgradeBannerDialog(
    boardsLimit: String,
    upgradeClicked: () -> Unit,
    learnMoreClicked: () -> Unit,
    onDismissed: () -> Unit
) {
    // The parameter order differs from UpgradeBannerContent, so the callbacks are passed by name.
    Dialog(onDismissRequest = { onDismissed() }) {
        Surface(
            modifier = Modifier.padding(30.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color.White
        ) {
            UpgradeBannerContent(
                boardsLimit = boardsLimit,
                onDismissed = onDismissed,
                learnMoreClicked = learnMoreClicked,
                upgradeClicked = upgradeClicked
            )
        }
    }
}
