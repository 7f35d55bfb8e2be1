/*
 * Hosts the account screen as a child container. After the frame layout is inflated, a
 * FragmentNavigator over the child fragment manager shows SettingsFragment. The same navigator
 * then serves the AccountRouter callbacks that push other screens into that frame. fragmentHelper
 * is assigned only in onViewCreated, so a router call made before the view exists fails on the
 * uninitialized property. Phone verification is shown as a dialog on the child fragment manager
 * and reports back through the "onDismissCallback" fragment result.
 */
package ui.account

import co.selnenia.blisskeyboard.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener

import app.auth.ui.AnalyticsSource
import app.auth.ui.PhoneVerificationFragment
import app.binding.FrameBinding
import app.boards.desktop.BoardsDesktopFragment
import app.hilt.base.ProfilingFragment
import app.settings.notifications.NotificationSettingsFragment
import ui.widgets.FragmentNavigator
import ui.widgets.FragmentTransition
import androidx.core.os.bundleOf

class AccountFragment : HiltBaseFragment(), AccountRouter {
    /**
     * Pops the child back stack down to the entry identified by num, delegating the lookup to
     * FragmentNavigator.
     */
    override fun onValueChanged(num: Int?) {
        fragmentHelper.popBackStackTo(num)
    }

    lateinit var fragmentHelper: FragmentNavigator

    override fun navigateTo(analyticsSource: AnalyticsSource, callback: Function1<Boolean, Unit>) {
        // Returns early when a verification dialog with this tag is already visible, so repeated
        // taps do not stack a second dialog.
        if (childFragmentManager.findFragmentByTag(PhoneVerificationFragment::class.java.name)?.isVisible == true) {
            return
        }
        PhoneVerificationFragment().apply {
            arguments = Bundle().apply {
                putInt("startSourceKey", 2)
            }
            // Clears any earlier listener for the key before registering, so only the latest
            // callback receives the dismissal result; the new listener is tied to this fragment's
            // lifecycle.
            this@AccountFragment.childFragmentManager.clearFragmentResultListener("onDismissCallback")
            this@AccountFragment.childFragmentManager.setFragmentResultListener(
                "onDismissCallback", this@AccountFragment,
                ProcessFinishedCallback(callback as SettingsFragment.BooleanCallback)::invoke
            )
            show(
                this@AccountFragment.childFragmentManager,
                PhoneVerificationFragment::class.java.name
            )
        }
    }

    override fun navigateToEdit() {
        fragmentHelper.addFragment(NotificationSettingsFragment(), FragmentTransition.FROM_RIGHT)
    }

    override fun navigateToLogin() {
        // Resets the root router first, then pushes the profiling screen with afterSignUp false
        // and the other two arguments null.
        rootRouter.reset()
        fragmentHelper.addFragment(
            ProfilingFragment().apply {
                arguments = bundleOf(
                    Pair("shareFolderShortcut", null),
                    Pair("afterSignUp", false),
                    Pair("showToastMessage", null)
                )
            },
            FragmentTransition.FROM_RIGHT
        )
    }

    override fun navigateBack() {
        fragmentHelper.addFragment(BoardsDesktopFragment(), FragmentTransition.FROM_RIGHT)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return FrameBinding.inflate(layoutInflater, viewGroup).rootView
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        fragmentHelper = FragmentNavigator(childFragmentManager, R.id.frameLayout)
        FragmentNavigator.showFragment(fragmentHelper, SettingsFragment())
    }
}
