package app.deletedialog

import android.os.Bundle
import androidx.fragment.app.setFragmentResult

/**
 * Publishes an empty result under "delete_dialog_result" and dismisses the dialog.
 */
class ConfirmResultAction(
    private val fragment: DeleteDialogFragment
) : () -> Unit {

    override fun invoke() {

        // The key has to match the one the listener registers. The empty bundle means the listener
        // only learns that confirm happened.
        fragment.setFragmentResult(

            "delete_dialog_result",

            Bundle.EMPTY

        )

        // The result is set before dismissing, so it is already published when the dialog goes
        // away.
        fragment.dismiss()

    }
}
