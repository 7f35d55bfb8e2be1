/*
 * Builds and shows a confirmation dialog whose message is formatted with count. Cancel only
 * dismisses it, while the positive button dismisses it and then runs onActivateClick.
 */
package app.dialog

import android.content.Context
import co.selnenia.blisskeyboard.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow

fun showActivateDialog(
    context: Context,
    count: Int,
    onActivateClick: () -> Unit,
) {
    val dialog = MaterialDialog(context)
    dialog.title(R.string.settings_activate_monitoring_dialog_title_with_icon)
    val msg = context.getString(R.string.settings_activate_monitoring_dialog_message, count)
    dialog.message(text = msg)
    dialog.negativeButton(R.string.dialog_cancel, click = DismissDialogAction())
    dialog.positiveButton(
        R.string.settings_activate_monitoring_dialog_positive_button,
        click = DialogCallbackAction(onActivateClick, 0),
    )
    // Kind 0 makes the handler gray the negative button's text once the dialog is shown, using
    // this context to resolve the color.
    dialog.onShow(OnboardingEventHandler(context, 0))
    dialog.show()
}
