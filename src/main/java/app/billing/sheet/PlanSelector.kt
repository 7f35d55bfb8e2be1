/*
 * Lays out the multi-tier paywall sheet: a monthly/annual switch, a scrolling list with one card
 * per plan, and a purchase button whose text and enabled state follow the button state. The
 * remembered isAnnual, selectedPlan, closeRequested and list scroll states are handed to the row
 * handlers, the purchase handler and the sheet content, so a change made in one place is seen by
 * the others. The switch updates the local flag and reports it to the view model. Each card shows
 * its yearly or monthly price according to the flag. A card tap calls onSelect with false, then
 * onExpand with the inverse of the card's selected state.
 */
package app.billing.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.BillingPeriod
import app.paywall.ButtonState
import app.paywall.PaywallViewData
import app.plan.PlanPresentationModel
import app.plan.SubscriptionPeriod
import co.selnenia.blisskeyboard.R
import components.PrimaryButton
import extensions.noRippleClickable
import unnamed.AppColors
import unnamed.AppTextStyles

/**
 * The multi-tier plan sheet the banner dialog opens: the paywall with a card for every plan, a
 * monthly/annual switch and one purchase button for the selected plan.
 */
class PlanSelector : GeneralMultiTierPaywallFragment() {

    @Composable
    override fun PaywallContent(
        selectedData: PaywallViewData,
        plans: ArrayList<PlanPresentationModel>,
        freeTrialDays: Int,
        discount: String,
    ) {
        // The handlers created below get this scope and the list state, so they can launch work
        // and scroll the list.
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        // Read only on first composition: a later change of selectedData does not reset the
        // switch.
        val isAnnual = remember { mutableStateOf(selectedData.selectedProductType.period == BillingPeriod.ANNUAL) }
        // Starts on the first plan marked selected, else the first plan; an empty plans list
        // throws NoSuchElementException here.
        val selectedPlan = remember { mutableStateOf(plans.firstOrNull { it.isSelected } ?: plans.first()) }
        // Starts false and is shared by the purchase handler and the sheet content drawn below the
        // button.
        val closeRequested = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize().background(AppColors.cardBackground)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.paywall_monthly), style = AppTextStyles.body)
                Switch(
                    checked = isAnnual.value,
                    onCheckedChange = {
                        isAnnual.value = it
                        viewModel.onYearlyCheckedChange(it)
                    },
                )
                // For example, a discount of "20%" shows the yearly label followed by " -20%".
                Text(stringResource(R.string.paywall_yearly) + " -$discount", style = AppTextStyles.body)
            }
            LazyColumn(modifier = Modifier.weight(1f), state = listState) {
                // remember(index) keeps one selection handler per row position across
                // recompositions, while the expand tracker is remembered once per row with no key.
                items(plans.size) { index ->
                    val plan = plans[index]
                    showPlanItem(
                        plan,
                        plan.isSelected,
                        if (readFlagBoxed(isAnnual)) SubscriptionPeriod.Yearly.INSTANCE else SubscriptionPeriod.Monthly.INSTANCE,
                        remember(index) { PlanSelectedHandler(this@PlanSelector, scope, selectedPlan, isAnnual, listState, index) },
                        remember { PlanExpandTracker(this@PlanSelector, isAnnual) },
                    )
                }
            }
            // The free-trial text needs both a positive day count and the FreeTrial state; for
            // example, 7 days gives the trial string with "7", while 0 days falls back to the
            // state's own text.
            val buttonText = if (freeTrialDays > 0 && selectedData.buttonState == ButtonState.FreeTrial) {
                stringResource(R.string.paywall_free_trial_days, freeTrialDays.toString())
            } else {
                stringResource(selectedData.buttonState.textRes)
            }
            PrimaryButton(
                text = buttonText,
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                enabled = selectedData.buttonState.isEnabled,
                onClick = PurchaseClickHandler(this@PlanSelector, selectedPlan, isAnnual, closeRequested),
            )
            // A downgrade asks first: the purchase button opens the comparison sheet instead.
            remember { PlanSheetContent(this@PlanSelector, closeRequested, selectedPlan) }(this)
        }
    }

    /**
     * One plan's card: its name and its price in the shown period; a tap selects it.
     */
    @Composable
    fun showPlanItem(
        plan: PlanPresentationModel,
        isSelected: Boolean,
        type: SubscriptionPeriod,
        onSelect: (PlanPresentationModel, Boolean) -> Unit,
        onExpand: (PlanPresentationModel, Boolean) -> Unit,
    ) {
        // Only a Yearly type shows the yearly price; any other period shows the monthly one.
        val price = if (type is SubscriptionPeriod.Yearly) plan.yearlyPrice else plan.monthlyPrice
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .background(
                    if (isSelected) AppColors.selectedItem else AppColors.planBackground,
                    RoundedCornerShape(12.dp)
                )
                .noRippleClickable {
                    // Selection is reported first, with false, and only then expansion, with true
                    // for a card that was not selected.
                    onSelect(plan, false)
                    onExpand(plan, !isSelected)
                }
                .padding(16.dp)
        ) {
            // Plans without a title fall back to the label for their product plan.
            Text(plan.title ?: getPlanLabel(plan.productPlan), style = AppTextStyles.body)
            Text(plan.currencySign + price, style = AppTextStyles.caption)
        }
    }

    /** [showPlanItem] for the lowered list rows, which hold the composer (PlanItemContent). */
    @JvmName("showPlanItemLowered")
    fun showPlanItem(
        plan: PlanPresentationModel,
        isSelected: Boolean,
        type: SubscriptionPeriod,
        onSelect: (PlanPresentationModel, Boolean) -> Unit,
        onExpand: (PlanPresentationModel, Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Runs the composable overload through composableLambda with the composer and changed
        // flags the caller passes in.
        composableLambda(composer, 1631790001, true) @Composable {
            showPlanItem(plan, isSelected, type, onSelect, onExpand)
        }.invoke(composer, changed)
    }

    companion object {
        /**
         * Static entry point for Java callers; it reads the state exactly as readFlag does.
         */
        @JvmStatic
        fun readFlagBoxed(state: MutableState<Boolean>): Boolean = state.value
    }
}

/** The value of a flag state. */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value
