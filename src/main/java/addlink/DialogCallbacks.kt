/*
 * Receives the outcome of a dialog shown for AddLinkFragment: the positive button notifies the
 * view model, other buttons are ignored, and a cancel casts target to h0_2.b_2 and calls a() on
 * it.
 */
package addlink

import android.content.DialogInterface

import androidx.fragment.app.h0_2

import callbacks.ResultCallback
import cancellation.CancelSignal

internal class DialogCallbacks(
    private val target: Any
) : ResultCallback, CancelSignal.CancelListener {

    override fun onResult(result: Any) {
        val fragment = target as AddLinkFragment
        // The result must be an Int button id, with DialogInterface.BUTTON_POSITIVE being -1.
        val which = result as Int
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.viewModel.onPositiveResult()
        }
    }

    override fun onCancel() {
        target.let { (it as h0_2.b_2).a() }
    }
}
