/*
 * Adapts one captured target to three callback interfaces, casting it to the type each callback
 * expects: a form fragment for the authorization result, a storage task for the cancel relay, and
 * the root activity for a fragment result. Each method assumes the constructor got the matching
 * kind of target, so a mismatch throws a ClassCastException when that callback fires.
 */
package checkout

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Q_2
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.android.gms.tasks.OnCanceledListener
import com.google.firebase.storage.StorageTask
import com.google.firebase.storage.x_2

class AuthorizedCallbackHandler(
    private val target: Any
) : g.b_2, x_2.a_2, Q_2 {
    override fun a(authorized: Any?) {
        val isAuthorized = authorized as Boolean
        val fragment = target as FormFragment
        // Only a true result shows the delay notice and sets the PayPal flag; false leaves
        // everything unchanged.
        if (isAuthorized) {
            Toast.makeText(
                fragment.requireContext(),
                R.string.it_may_take_up_to_1_minute_for_paypal_changes_to_load_please_try_again_next_time,
                Toast.LENGTH_SHORT
            ).show()
            fragment.viewModel.updatePaypalAuthorized()
        }
    }

    override fun b(cancelListener: Any?, snapshot: Any?) {
        StorageTask.h(target as StorageTask<*>, cancelListener as OnCanceledListener, snapshot as StorageTask.ProvideError)
    }

    override fun c(bundle: Bundle, requestKey: String) {
        val activity = target as RootActivity
        // The bundle and request key are ignored, so any result for this listener clears the board
        // selection.
        activity.boardsRouter.clearSelection()
    }
}
