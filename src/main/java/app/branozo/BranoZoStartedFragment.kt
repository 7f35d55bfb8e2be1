package app.branozo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.boards.ui2.BoardView
import app.sheet.BaseRouterFragment
import co.selnenia.blisskeyboard.R

/**
 * The reverse-trial offer as a full screen (BoardNavigationFragment.showTrialOffer): the trial's
 * days ("trial_days_key"); start sends "reverse_trial_start_dialog_request_key", on which the main
 * screen turns the trial on, and goes back.
 */
class BranoZoStartedFragment : BaseRouterFragment<BoardView>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.nav_trial_offer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val days = arguments?.getInt("trial_days_key") ?: 0
        view.findViewById<TextView>(R.id.trial_days).text = getString(R.string.paywall_free_trial_days, days.toString())
        view.findViewById<View>(R.id.start_trial).setOnClickListener {
            parentFragmentManager.setFragmentResult("reverse_trial_start_dialog_request_key", bundleOf())
            router.navigateBack(null)
        }
    }
}
