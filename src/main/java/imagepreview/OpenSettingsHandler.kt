/*
 * Dialog callback that dismisses the dialog, then opens the app settings through ViewUtils.
 * Nothing opens when the fragment has no activity.
 */
package imagepreview

import com.afollestad.materialdialogs.MaterialDialog
import app.timing.ViewUtils

class OpenSettingsHandler(
    private val fragment: AddImageFragment
) : Function1<MaterialDialog, Unit> {

    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        fragment.activity?.let {
            ViewUtils.openAppSettings(it, fragment.binding!!.etTitle)
        }
    }
}
