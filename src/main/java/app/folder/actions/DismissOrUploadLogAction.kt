package app.folder.actions

import app.timing.ViewUtils
import com.google.firebase.storage.UploadTask
import timber.log.Timber
import com.afollestad.materialdialogs.MaterialDialog

/** Dialog and upload callbacks; [kind] selects which one runs. */
internal class DismissOrUploadLogAction(
    private val target: Any,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (kind) {
            // kind 0 takes a dialog and a FolderEditFragment; any other kind takes an upload
            // snapshot and a file path.
            0 -> {
                // Close the dialog and show the keyboard for the title field
                val dialog = arg as MaterialDialog
                dialog.dismiss()
                val f = target as FolderEditFragment
                // binding is dereferenced with !!, so it must be non-null when this runs.
                f.activity?.let { ViewUtils.showKeyboard(it, f.binding!!.titleInput) }
            }
            else -> {
                // Log the successfully uploaded file
                val filePath = target as String
                val snapshot = arg as UploadTask.TaskSnapshot
                Timber.d("### REC File $filePath successfully uploaded to audio bucket")
            }
        }
    }
}
