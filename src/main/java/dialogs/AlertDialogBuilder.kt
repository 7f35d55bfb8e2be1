/*
 * Wraps a single MaterialDialog made up front. The setters configure it, and show displays it.
 */
package dialogs

import android.content.Context
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog

/** A message dialog with a primary (positive) and a secondary (negative) button. */
class AlertDialogBuilder(context: Context) {
    /**
     * The dialog is created with the builder, so each setter changes this same instance, and
     * setters called before show shape what appears.
     */
    private val dialog = MaterialDialog(context)

    fun setMessage(@StringRes messageRes: Int) {
        dialog.message(messageRes)
    }

    fun setPrimaryButton(@StringRes textRes: Int, click: (MaterialDialog) -> Unit) {
        dialog.positiveButton(textRes, click = click)
    }

    fun setSecondaryButton(@StringRes textRes: Int, click: (MaterialDialog) -> Unit) {
        dialog.negativeButton(textRes, click = click)
    }

    fun show() {
        dialog.show()
    }
}
