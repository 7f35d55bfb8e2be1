/*
 * Shows the discount banner as a list item, sending clicks to the upsell flow and dismissals to
 * the view model.
 */
package app.boards.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.banner.showDiscountBanner
import app.monetization.UpsellSource

/**
 * Renders the discount banner item of the home list.
 */
class HomeDiscountBannerItem(
    private val fragment: MainFragment,
    private val actionState: HomeAction.ShowDiscount,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Runs on every composition of this item, before the banner is drawn.
        fragment.mainViewModel.disableDiscountBannerView()
        // endTime is 0 when there is no popup state or no expiry timestamp.
        showDiscountBanner(
            endTime = (fragment.mainViewModel.discountPopupState.value?.expireTimestamp ?: 0L).toInt(),
            discount = actionState.discount,
            onClick = { fragment.rootRouter.setPendingMedia(UpsellSource.DiscountBanner) },
            onDismiss = { fragment.mainViewModel.dismissDiscountBanner() }
        )
    }
}
