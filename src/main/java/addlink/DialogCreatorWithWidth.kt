package addlink

import android.content.Context
import co.selnenia.blisskeyboard.R
import com.afollestad.materialdialogs.MaterialDialog

/** Builds and shows the editors' confirmation dialogs. */
object DialogCreatorWithWidth {

    /** Shows [message] with Cancel ([onCancel]) and Delete ([onConfirm]); each gets the dialog. */
    fun createConfirmationDialog(
        context: Context,
        message: String,
        onCancel: (MaterialDialog) -> Unit,
        onConfirm: (MaterialDialog) -> Unit
    ): MaterialDialog = MaterialDialog(context).show {
        message(text = message)
        negativeButton(R.string.cancel, click = onCancel)
        positiveButton(R.string.delete, click = onConfirm)
    }
}
