/*
 * Base activity that lazily gets a BoardsViewModel from its own store and factory, and can show
 * the plan selector sheet with upsell arguments.
 */
package app.root

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import app.billing.sheet.PlanSelector
import app.monetization.UpsellSource
import app.paywall.PaywallFragment
import app.timing.addFragment
import co.selnenia.blisskeyboard.ui.BoardsViewModel

open class ViewModelHostActivity : AppCompatActivity() {
    /**
     * The lambdas are evaluated on first access to rootViewModel, so an override of
     * defaultViewModelProviderFactory in a subclass is the one used.
     */
    val viewModelLazy = ViewModelLazy(
        BoardsViewModel::class, { viewModelStore },
        { defaultViewModelProviderFactory }
    ) {
        defaultViewModelCreationExtras
    }

    val rootViewModel: BoardsViewModel get() = viewModelLazy.value

    fun showBannerDialog(
        navigationSource: UpsellSource,
        campaignId: String?,
        bannerId: String?
    ) {
        // templateName and title are always passed as null from here.
        val planSelector = PlanSelector().apply {
            arguments = bundleOf(
                "navigationSource" to navigationSource,
                "campaignId" to campaignId,
                "bannerId" to bannerId,
                "templateName" to null,
                "title" to null,
            )
        }
        // tagged with the paywall fragment's class name
        addFragment(planSelector, supportFragmentManager, PaywallFragment::class.java.name)
    }
}
