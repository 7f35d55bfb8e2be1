/*
 * Fragment result listener that launches a PaywallCallbackCoroutine in the activity's
 * lifecycleScope for each result, passing the bundle, fragment manager and activity, so the work
 * is cancelled once the activity is destroyed.
 */
package app.root

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import co.selnenia.blisskeyboard.ui.RootActivity
import kotlinx.coroutines.launch

internal class FragmentResultObserver(
    private val activity: RootActivity,
    private val fragmentManager: FragmentManager
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        activity.lifecycleScope.launch(block = PaywallCallbackCoroutine(fragmentManager, activity, bundle))
    }

}
