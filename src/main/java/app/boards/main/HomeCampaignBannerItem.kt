/*
 * Draws a dismissible upgrade banner from campaign banner data as a lazy list item. The click and
 * dismiss handlers are built from the same action and fragment.
 */
package app.boards.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.banner.upgradeBanner

/**
 * Renders the campaign banner item of the home list.
 */
class HomeCampaignBannerItem(
    private val actionState: HomeAction.ShowCampaignBanner,
    private val fragment: MainFragment,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Wraps the banner content in a composable lambda under a fixed key and invokes it at once
        // with no change flags.
        composableLambda(composer, 406706978, true) @Composable {
        val homeUpgradeBanner = actionState.data
        upgradeBanner(
            title = homeUpgradeBanner.title,
            subtitle = homeUpgradeBanner.body,
            buttonText = homeUpgradeBanner.buttonText,
            onClick = HomeBannerClickAction(actionState, fragment),
            onDismiss = HomeBannerDismissAction(actionState, fragment)
        )
    }.invoke(composer, 0)
    }
}
