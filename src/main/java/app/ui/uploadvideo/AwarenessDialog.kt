/*
 * Shows a titled dialog with an approval image, a title, a description and one dialog_got_it
 * button. Pressing the button and dismissing the dialog both call onDismissed, so the caller
 * handles both exits the same way.
 */
package app.ui.uploadvideo

import androidx.compose.runtime.Composable
import app.compose.TitledDialogWithActions
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import co.selnenia.blisskeyboard.R

public object AwarenessDialog {
    @JvmStatic
    @Composable
    public fun showAwarenessDialog(onDismissed: () -> Unit) {
        // The resource ids are constants that remember only keeps across recompositions, while the
        // strings are looked up again on each composition.
        val imgRes = remember { R.drawable.img_dialog_blok_approved }
        val title = remember { R.string.video_accept_awareness_dialog_blok_title }
        val description = remember { R.string.video_accept_awareness_dialog_blok_description }

        TitledDialogWithActions(
            iconRes = imgRes,
            title = stringResource(title),
            description = stringResource(description),
            actionFirstText = stringResource(R.string.dialog_got_it),
            onActionFirstClicked = onDismissed,
            onDismissed = onDismissed,
        )
    }
}
