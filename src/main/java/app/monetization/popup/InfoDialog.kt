/*
 * Shows campaign popup data in a modal dialog by wrapping InfoDialogContent in a white surface
 * with 52dp rounded corners. The dialog's own dismiss request and the content's close icon both
 * call the same onDismissed callback, so the caller handles either path in one place.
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
import app.monetization.HomescreenCampaignPopupData

@Composable
fun InfoDialog(
    data: HomescreenCampaignPopupData,
    onButtonClicked: () -> Unit,
    onDismissed: () -> Unit
) {
    // A back press or a tap outside the dialog triggers this request.
    Dialog(onDismissRequest = { onDismissed() }) {
        Surface(
            modifier = Modifier.padding(30.dp),
            shape = RoundedCornerShape(52.dp),
            color = Color.White
        ) {
            InfoDialogContent(
                data = data,
                onButtonClicked = onButtonClicked,
                onDismissed = onDismissed
            )
        }
    }
}
