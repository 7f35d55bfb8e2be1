package imagepreview

import app.dialog.AppDialog
import app.timing.ViewUtils

class OpenSettingsHandler(
    private val fragment: AddImageFragment
) : Function1<AppDialog, Unit> {

    override fun invoke(dialog: AppDialog) {
        dialog.dismiss()
        // If the activity is null, only the dismiss happens.
        fragment.activity?.let {
            ViewUtils.openAppSettings(it, fragment.binding.input)
        }
    }
}
