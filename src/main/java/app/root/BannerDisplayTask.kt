/*
 * Runnable that, when run, makes every attached PaywallFragment call ensureComponentContext, hides
 * the popup banner view, and then opens the plan selector with the stored source, campaign and
 * banner ids.
 */
package app.root

import app.monetization.UpsellSource
import app.paywall.PaywallFragment
import app.timing.ViewUtils
import co.selnenia.blisskeyboard.ui.RootActivity

internal class BannerDisplayTask(
    private val activity: RootActivity,
    private val navigationSource: UpsellSource,
    private val campaignId: String?,
    private val bannerId: String?
) : Runnable {
    override fun run() {
        activity
            .supportFragmentManager
            .fragments
            .mapNotNull { it as? PaywallFragment }
            .forEach { it.ensureComponentContext() }

        ViewUtils.hide(activity.viewBinding.composePopupBanner)
        activity.showBannerDialog(navigationSource, campaignId, bannerId)
    }
}
