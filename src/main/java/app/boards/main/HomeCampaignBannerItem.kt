package app.boards.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.banner.upgradeBanner

/**
 * Renders the campaign banner item of the home list.
 */
class HomeCampaignBannerItem(
    private val actionState: HomeAction.ShowCampaignBanner,
    private val fragment: MainFragment,
) : @Composable LazyItemScope.() -> Unit {
    /**
     * Click and dismiss actions are rebuilt on each composition from the same action state and
     * fragment.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val homeUpgradeBanner = actionState.data
        upgradeBanner(
            title = homeUpgradeBanner.title,
            message = homeUpgradeBanner.body,
            buttonText = homeUpgradeBanner.buttonText,
            onClick = HomeBannerClickAction(actionState, fragment),
            onDismiss = HomeBannerDismissAction(actionState, fragment)
        )
    }
}
