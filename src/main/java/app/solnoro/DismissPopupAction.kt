package app.solnoro

import dialogs.Dialog

class DismissPopupAction(private val fragment: SolnoRoFragment) :
    Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        // false takes the no-tutorial path, which only calls router.clearSelection.
        fragment.relaunchRootActivity(false)
    }
}
