/*
 * Fragment result listener that sets the prefs repository's enabled flag to true, whatever the
 * request key or bundle holds.
 */
package app.root

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import co.selnenia.blisskeyboard.ui.RootActivity

internal class ResultListenerEnable(
    private val activity: RootActivity
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.rootViewModel.prefsRepository.setEnabled(true)
    }
}
