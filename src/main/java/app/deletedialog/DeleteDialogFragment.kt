/*
 * Shows the delete-payment-method confirmation as a DialogFragment whose view is a ComposeView.
 * onCreateView clears the window background and builds the composition. It wires confirm to
 * ConfirmResultAction, which publishes a result and dismisses, and wires cancel to a plain
 * dismiss.
 */
package app.deletedialog

import co.selnenia.blisskeyboard.R

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment

/**
 * DeleteDialogFragment
 *
 * Hosts the delete confirmation content in a Compose view
 * on a transparent dialog window.
 */
class DeleteDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The ?. calls skip this step when the fragment has no dialog window.
        dialog?.window?.setBackgroundDrawable(

            ColorDrawable(Color.TRANSPARENT)

        )

        val view = ComposeView(requireContext())

        // The composition is disposed when the view tree's lifecycle owner, the fragment's view,
        // is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        view.setContent {

            MaterialTheme {

                // The remembered latch survives recomposition, but if the view is recreated it
                // starts again at false.
                val confirmState = remember { mutableStateOf(false) }

                // Only confirm sends the "delete_dialog_result" result, and cancel closes without
                // one, so listeners hear only about confirmations.
                DeleteDialogContent(

                    title = stringResource(R.string.delete_payment_method_title),

                    message = stringResource(R.string.delete_payment_method_desc),

                    iconRes = R.drawable.ic_delete_payment_method_cross,

                    onConfirm = ConfirmResultAction(this@DeleteDialogFragment),

                    confirmState = confirmState,

                    onCancel = { dismiss() }

                )()

            }
        }

        return view
    }
}
