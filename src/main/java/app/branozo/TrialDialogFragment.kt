package app.branozo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import co.selnenia.blisskeyboard.R

/**
 * The reverse-trial offer as a dialog (BoardNavigationFragment.showTrialOffer): shows the trial's
 * days ("trial_days_key") and, on start, sends "reverse_trial_start_dialog_request_key", on which
 * the main screen turns the trial on.
 */
class TrialDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.nav_trial_offer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val days = arguments?.getInt("trial_days_key") ?: 0
        view.findViewById<TextView>(R.id.trial_days).text = getString(R.string.paywall_free_trial_days, days.toString())
        view.findViewById<View>(R.id.start_trial).setOnClickListener {
            parentFragmentManager.setFragmentResult("reverse_trial_start_dialog_request_key", bundleOf())
            dismiss()
        }
    }
}
