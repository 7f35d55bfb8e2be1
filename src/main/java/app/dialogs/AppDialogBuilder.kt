package app.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog

/**
 * A title-and-message dialog with a positive and a negative button; each button's listener gets
 * the dialog and which button (DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE) was tapped.
 */
class AppDialogBuilder(context: Context) {
    private val dialog = MaterialDialog(context)

    fun setTitle(@StringRes titleRes: Int?, title: String?) {
        dialog.title(titleRes, title)
    }

    fun setMessage(@StringRes messageRes: Int) {
        dialog.message(messageRes)
    }

    fun setPositiveButton(@StringRes textRes: Int, listener: (DialogInterface, Int) -> Unit) {
        dialog.positiveButton(textRes) { listener(it, DialogInterface.BUTTON_POSITIVE) }
    }

    fun setNegativeButton(@StringRes textRes: Int, listener: (DialogInterface, Int) -> Unit) {
        dialog.negativeButton(textRes) { listener(it, DialogInterface.BUTTON_NEGATIVE) }
    }

    fun setMessage(message: String) {
        dialog.message(text = message)
    }

    fun setPositiveButton(@StringRes textRes: Int, listener: (DialogInterface) -> Unit) {
        dialog.positiveButton(textRes) { listener(it) }
    }

    fun setNegativeButton(@StringRes textRes: Int, listener: (DialogInterface) -> Unit) {
        dialog.negativeButton(textRes) { listener(it) }
    }

    fun show() {
        dialog.show()
    }
}

/** Runs [block] on the builder before it is shown. */
fun AppDialogBuilder.configure(block: AppDialogBuilder.() -> Unit): AppDialogBuilder = apply(block)
