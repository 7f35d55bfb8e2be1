package gallery

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import co.selnenia.blisskeyboard.R

/**
 * Explains that saving to the gallery needs the storage permission, which was refused for good.
 * The positive button answers "GO_TO_SETTINGS_REQUEST_KEY", dismissing answers
 * "DISMISS_REQUEST_KEY", both through the parent fragment manager.
 */
class PermissionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.allow_write_permission_hint)
            .setPositiveButton(R.string.settings_menu) { _, _ ->
                parentFragmentManager.setFragmentResult("GO_TO_SETTINGS_REQUEST_KEY", Bundle.EMPTY)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                parentFragmentManager.setFragmentResult("DISMISS_REQUEST_KEY", Bundle.EMPTY)
            }
            .create()
}
