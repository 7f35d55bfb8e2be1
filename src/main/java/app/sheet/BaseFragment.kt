package app.sheet

import androidx.fragment.app.Fragment
import co.selnenia.blisskeyboard.ui.RootRouter

/**
 * Base fragment that gives access to the root router of the hosting activity.
 */
abstract class BaseFragment : Fragment()
{
  // The hosting activity acts as the root router
  val rootRouter : RootRouter by lazy { requireActivity() as RootRouter }
}
