package app.dialog

import android.content.Context
import app.R
import m8.e_2

/**
 * Builds and shows the activation dialog. The message string is formatted with count.
 */
fun showActivateDialog(
    context: Context,
    count: Int,
    onActivateClick: () -> Unit,
) {
    val dialog = e_2(context)
    dialog.d(R.string.settings_activate_monitoring_dialog_title_with_icon, null)
    val msg = context.getString(R.string.settings_activate_monitoring_dialog_message, count)
    e_2.a(dialog, null, msg, 5)
    e_2.b(dialog, R.string.dialog_cancel, DismissDialogAction())
    // The positive button closes the dialog, then runs onActivateClick.
    e_2.c(
        dialog,
        R.string.settings_activate_monitoring_dialog_positive_button,
        DialogCallbackAction(onActivateClick, 0),
    )
    o8.b_2.b(dialog, OnboardingEventHandler(context, 0))
    dialog.show()
}
