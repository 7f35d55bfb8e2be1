/*
 * Dialog callback that dismisses the dialog, then relaunches the root activity with showTutorial
 * false.
 */
package app.solnoro

import com.afollestad.materialdialogs.MaterialDialog

class DismissPopupAction(private val fragment: SolnoRoFragment) :
    Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        fragment.relaunchRootActivity(false)
    }
}
