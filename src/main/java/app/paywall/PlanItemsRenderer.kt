/*
 * Renders the plan card at a given index of a lazy list as a fixed-width, clickable card.
 * Selection picks the background color, the recommended flag is passed on to the card, and a tap
 * calls the supplied callback with that plan. The fragment's PlanCardContent fills the card body
 * and also receives the full item list.
 */
package app.paywall

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.plan.PlanPresentationModel
import unnamed.AppColors

class PlanItemsRenderer(
    val planCards: List<PlanPresentationModel>,
    val this_: PaywallFragment,
    val items: List<PlanPresentationModel>,
    val spacing: Int,
    val halfWidth: Function1<PlanPresentationModel, Unit>,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, rowIndex: Int) {
        val plan = planCards
        val item = plan.get(rowIndex)
        val subscriptionPeriod = item.isSelected
        val themeSolidBackgroundColor =
            if (subscriptionPeriod) AppColors.selectedItem
            else AppColors.planBackground
        // Outer margin only before the first and after the last card
        val paddingEdge =
            if (rowIndex == 0) 12.dp
            else 0.dp
        // The end margin is checked against items.size, so in a list of 3 only rowIndex 2 gets the
        // 12dp end margin.
        val columnModifier =
            if (rowIndex == items.size - 1) 12.dp
            else 0.dp
        PaywallPlanCard(
            themeSolidBackgroundColor,
            item.isRecommended,
            Modifier
                .padding(start = paddingEdge, end = columnModifier)
                .width(spacing.dp)
                .composed {
                    // A null indication with a remembered interaction source makes the card
                    // clickable without a ripple.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { halfWidth(item) }
                },
        ) {
            this_.PlanCardContent(item, items)
        }
    }
}
