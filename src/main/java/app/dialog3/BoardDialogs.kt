/*
 * Shows a modal alert dialog whose padded, rounded surface holds the member-count message built by
 * DialogContent.
 */
package app.dialog3

import actions.DialogAction
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import graphics.ColorValues
import material.Surface
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.layout2.AlertDialogKt

object BoardDialogs {

    @JvmStatic
    @Composable
    fun showRoleDialog(memberCount: Int, onDismissed: (DialogAction) -> Unit) {
        // Remembered so recompositions reuse one handler, and the outside dismiss request goes to
        // it, while onDismissed reaches only the content's buttons.
        val onDismiss = remember { DismissHandler() }
        AlertDialogKt.dialog(
            onDismissRequest = onDismiss
        ) {
            Surface(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(40f),
                color = ColorValues.dialogSurface,
            ) {
                DialogContent(memberCount, onDismissed).Content()
            }
        }
    }
}
