/*
 * Renders the plan-upgrade sheet: a header row with an icon, a lazy list of plans built by
 * PlansListContent, and a footer with price rows and a purchase button. The footer compares the
 * paywall's current plan and period with its selection or target to decide which rows appear:
 * amount due, old price, price after trial and yearly savings. It reads the figures from
 * selectedPlan and isAnnual. The same selectedPlan, isAnnual and sheetVisible holders are handed
 * to the list content and the purchase handler. Their values are read during composition, so a
 * change to any of them recomposes the footer with new rows and a new label.
 */
package app.billing.sheet

import co.selnenia.blisskeyboard.R

import ColorTokens
import Typography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.billing.BillingPeriod
import app.billing.ProductPlan
import buttons.PrimaryButton
import formatting.formatPrice
import kotlinx.coroutines.CoroutineScope
import app.paywall.PaywallViewData
import app.plan.PlanPresentationModel
import util.coloredShadow

/**
 * Instances are built from the sheet's state holders and used as a composable () -> Unit, with
 * invoke as the body. In the code here, seatCount only feeds the trial button labels, and
 * planOffer only supplies the fallback button label.
 */
internal class PlanUpgradeContent(
    private val sheetState: LazyListState,
    private val viewModel: PlanUpgradeViewModel,
    private val source: String,
    private val plans: List<PlanPresentationModel>,
    private val coroutineScope: CoroutineScope,
    private val selectedPlan: MutableState<PlanPresentationModel>,
    private val isAnnual: MutableState<Boolean>,
    private val seatCount: Int,
    private val planOffer: PaywallViewData,
    private val sheetVisible: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header row that pushes its single icon to the end edge, with 15 dp horizontal and 10
            // dp vertical padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The modifier comes from Modifier.composed, so HeaderIconModifierFactory builds
                // it inside composition with access to the view model.
                Icon(
                    painter = painterResource(id = 2131231356),
                    contentDescription = stringResource(id = 2131951672),
                    modifier = Modifier.composed(factory = HeaderIconModifierFactory(viewModel)),
                    tint = ColorTokens.primary
                )
            }
            // selectedPlan and isAnnual are not remember keys, so the list content is rebuilt only
            // when one of the five listed keys changes. The same state holders stay in use across
            // recompositions.
            val plansListContent = remember(viewModel, source, plans, coroutineScope, sheetState) {
                PlansListContent(plans, viewModel, selectedPlan, source, isAnnual, coroutineScope, sheetState)
            }
            // The list shares sheetState with the content object, and its items are spaced 12 dp
            // apart.
            LazyColumn(
                modifier = Modifier.navigationBarsPadding(),
                state = sheetState,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = plansListContent
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // Footer box: a shadow in the outline color at 7% alpha is drawn, then a
            // surface-colored rectangle on top, which sets it apart from the list.
            Box(
                modifier = Modifier
                    .coloredShadow(
                        RectangleShape,
                        ColorTokens.outline.copy(alpha = 0.07f),
                        (-2).dp,
                        20.dp,
                        20.dp
                    )
                    .background(ColorTokens.surface, RectangleShape)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(10.dp))

                    // Amount due for the upgrade
                    val upgradePrice: String? = viewModel.paywallViewModel.let { paywall ->
                        val plan = selectedPlan.value
                        val annual = isAnnual.value
                        val selection = paywall.viewData.selection
                        // The transition is judged from paywall.viewData.selection, while the
                        // price comes from selectedPlan, with annualPrice or monthlyPrice chosen
                        // by isAnnual. Staying on the same plan and period gives null, so no
                        // amount-due row is shown.
                        if (paywall.currentPlan == selection.plan && paywall.currentPeriod == selection.period) {
                            null
                        } else if (paywall.currentPlan == ProductPlan.FREE &&
                            selection.plan == ProductPlan.STARTER_PLAN
                        ) {
                            // FREE to STARTER_PLAN always charges the full price; for example, an
                            // annual toggle picks plan.annualPrice.
                            if (annual) plan.annualPrice else plan.monthlyPrice
                        } else if (paywall.currentPlan == ProductPlan.FREE &&
                            selection.plan == ProductPlan.PROFESSIONAL_V2_PLAN
                        ) {
                            // For FREE to PROFESSIONAL_V2_PLAN, an available trial makes the
                            // amount due "0"; otherwise the full price for the chosen period is
                            // charged.
                            if (!paywall.isTrialAvailable(plan)) {
                                if (annual) plan.annualPrice else plan.monthlyPrice
                            } else {
                                "0"
                            }
                        } else if (paywall.currentPlan != ProductPlan.STARTER_PLAN ||
                            selection.plan != ProductPlan.PROFESSIONAL_V2_PLAN
                        ) {
                            // Any transition other than FREE to STARTER_PLAN, FREE to
                            // PROFESSIONAL_V2_PLAN or STARTER_PLAN to PROFESSIONAL_V2_PLAN has no
                            // amount due.
                            null
                        } else if (!paywall.isTrialAvailable(plan)) {
                            // STARTER_PLAN to PROFESSIONAL_V2_PLAN follows the same trial rule as
                            // the upgrade from FREE.
                            if (annual) plan.annualPrice else plan.monthlyPrice
                        } else {
                            "0"
                        }
                    }
                    if (upgradePrice != null) {
                        // resolvePrices returns a pair; its first value is the displayed price and
                        // its second is passed to the row as the financing text.
                        val (price, financingSince) = viewModel.resolvePrices(
                            isAnnual = isAnnual.value,
                            plan = selectedPlan.value,
                            planToUpgradePrice = upgradePrice,
                        )
                        // The amount-due row is labeled with the selected plan's name and shows
                        // the resolved price.
                        viewModel.showDetailRow(
                            stringResource(id = R.string.maybe_upgrade_total_due),
                            selectedPlan.value.name,
                            financingSince,
                            price
                        )
                    }

                    // Previous price when staying on an annual plan
                    val planToUpgradeOldPrice: String? = viewModel.paywallViewModel.let { paywall ->
                        val plan = selectedPlan.value
                        val selection = paywall.viewData.selection
                        // Staying on the same plan and period again suppresses this row.
                        if (paywall.currentPlan == selection.plan && paywall.currentPeriod == selection.period) {
                            null
                        } else if (paywall.currentPlan == ProductPlan.STARTER_PLAN &&
                            paywall.currentPeriod == BillingPeriod.ANNUAL &&
                            selection.plan == ProductPlan.STARTER_PLAN &&
                            selection.period == BillingPeriod.ANNUAL
                        ) {
                            plan.monthlyPrice
                        } else if (paywall.currentPlan == ProductPlan.PROFESSIONAL_V2_PLAN &&
                            paywall.currentPeriod == BillingPeriod.ANNUAL &&
                            selection.plan == ProductPlan.PROFESSIONAL_V2_PLAN &&
                            selection.period == BillingPeriod.ANNUAL
                        ) {
                            plan.monthlyPrice
                        } else {
                            null
                        }
                    }
                    // When set, the row shows the plan's monthly price, with a fixed description
                    // string under it.
                    if (planToUpgradeOldPrice != null) {
                        viewModel.showDetailRow(
                            stringResource(id = R.string.very_old_price),
                            selectedPlan.value.name,
                            planToUpgradeOldPrice,
                            detailDescription = stringResource(id = R.string.now_with_gst)
                        )
                    }

                    // Price after the trial period
                    val trialPlanPrice: String? = viewModel.paywallViewModel.let { paywall ->
                        val plan = selectedPlan.value
                        val annual = isAnnual.value
                        val selection = paywall.viewData.selection
                        // Trial price row: non-null only when the move is to PROFESSIONAL_V2_PLAN
                        // from FREE or STARTER_PLAN and isTrialAvailable is true. It complements
                        // the "0" amount due above.
                        if (paywall.currentPlan == selection.plan && paywall.currentPeriod == selection.period) {
                            null
                        } else if (paywall.currentPlan == ProductPlan.FREE &&
                            selection.plan == ProductPlan.PROFESSIONAL_V2_PLAN
                        ) {
                            if (paywall.isTrialAvailable(plan)) {
                                if (annual) plan.annualPrice else plan.monthlyPrice
                            } else {
                                null
                            }
                        } else if (paywall.currentPlan == ProductPlan.STARTER_PLAN &&
                            selection.plan == ProductPlan.PROFESSIONAL_V2_PLAN &&
                            paywall.isTrialAvailable(plan)
                        ) {
                            if (annual) plan.annualPrice else plan.monthlyPrice
                        } else {
                            null
                        }
                    }
                    // Only the first value of the resolvePrices pair is used here; the financing
                    // text is dropped.
                    if (trialPlanPrice != null) {
                        val price = viewModel.resolvePrices(
                            isAnnual = isAnnual.value,
                            plan = selectedPlan.value,
                            planToUpgradePrice = trialPlanPrice,
                        ).first
                        viewModel.showDetailRow(
                            stringResource(id = 2131952557),
                            selectedPlan.value.name,
                            price
                        )
                    }

                    // Yearly savings of the annual billing
                    val priceSavings: String? = viewModel.paywallViewModel.let { paywall ->
                        val plan = selectedPlan.value
                        val annual = isAnnual.value
                        val selection = paywall.viewData.selection
                        // Prices are parsed as floats; for example, a monthly price of 10 and an
                        // annual per-month price of 8 give (10 - 8) * 12 = 24 saved per year.
                        val yearlySavings = (plan.monthlyPrice.toFloat() - plan.annualMonthlyPrice.toFloat()) * 12
                        // A negative difference is clamped to 0 before formatting; the integer
                        // check further down then removes it.
                        var savings: String? = formatPrice(if (yearlySavings < 0f) 0f else yearlySavings)
                        // The computed savings are kept for STARTER_PLAN monthly to annual, and
                        // replaced by the monthly price for PROFESSIONAL_V2_PLAN annual to
                        // monthly.
                        if (paywall.currentPlan == selection.plan && paywall.currentPeriod == selection.period) {
                            savings = null
                        } else if (paywall.currentPlan == ProductPlan.STARTER_PLAN &&
                            paywall.currentPeriod == BillingPeriod.MONTHLY &&
                            selection.plan == ProductPlan.STARTER_PLAN &&
                            selection.period == BillingPeriod.ANNUAL
                        ) {
                            // keeps the computed yearly savings
                        } else if (paywall.currentPlan == ProductPlan.PROFESSIONAL_V2_PLAN &&
                            paywall.currentPeriod == BillingPeriod.ANNUAL &&
                            selection.plan == ProductPlan.PROFESSIONAL_V2_PLAN &&
                            selection.period == BillingPeriod.MONTHLY
                        ) {
                            savings = plan.monthlyPrice
                        } else {
                            // For every other transition the savings stay only if the move is FREE
                            // to STARTER_PLAN, FREE to PROFESSIONAL_V2_PLAN or STARTER_PLAN to
                            // PROFESSIONAL_V2_PLAN and the annual toggle is on. Any other pair, or
                            // a monthly toggle, hides them.
                            val hideSavings =
                                if (paywall.currentPlan == ProductPlan.FREE &&
                                    selection.plan == ProductPlan.STARTER_PLAN
                                ) {
                                    !annual
                                } else if (paywall.currentPlan == ProductPlan.FREE &&
                                    selection.plan == ProductPlan.PROFESSIONAL_V2_PLAN
                                ) {
                                    if (paywall.isTrialAvailable(plan)) !annual else !annual
                                } else {
                                    paywall.currentPlan != ProductPlan.STARTER_PLAN ||
                                        selection.plan != ProductPlan.PROFESSIONAL_V2_PLAN ||
                                        (if (paywall.isTrialAvailable(plan)) !annual else !annual)
                                }
                            if (hideSavings) {
                                savings = null
                            }
                        }
                        // A null savings value makes !! throw, and a string that toInt cannot
                        // parse, such as one with a decimal point, throws too. Both exceptions are
                        // caught and yield null, as does a value of 0 or less, so only a positive
                        // whole number reaches the summary row.
                        try {
                            if (savings!!.toInt() <= 0) {
                                savings = null
                            }
                        } catch (e: Exception) {
                            savings = null
                        }
                        savings
                    }
                    // The savings summary row is shown under the selected plan's name only when a
                    // positive value survived the checks above.
                    if (priceSavings != null) {
                        viewModel.showSummaryRow(selectedPlan.value.name, priceSavings)
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // Named as a disabled flag but passed straight to enabled. When true, the
                    // button is clickable and uses the disabled color; when false, it is not
                    // clickable and uses the primary color. It is true only for an unlocked plan,
                    // and only when the user is on FREE or has picked a plan other than FREE.
                    val showDisabledButton =
                        !viewModel.paywallViewModel.isPlanLocked(selectedPlan.value) &&
                            (viewModel.paywallViewModel.currentPlan == ProductPlan.FREE ||
                                selectedPlan.value.productPlan != ProductPlan.FREE)
                    // Unlike the rows above, the label compares currentPlan and currentPeriod with
                    // targetPlan and targetPeriod. The when branches are tried in order, so the
                    // same-plan-and-period case wins before any period or plan change is checked.
                    val disabledButtonLabel: String? = run {
                        val plan = selectedPlan.value
                        val annual = isAnnual.value
                        val paywall = viewModel.paywallViewModel
                        when {
                            paywall.currentPlan == paywall.targetPlan &&
                                paywall.currentPeriod == paywall.targetPeriod ->
                                viewModel.getString(2131952553)

                            // A monthly-to-annual switch within STARTER_PLAN or
                            // PROFESSIONAL_V2_PLAN uses one label, but only while the annual
                            // toggle is on.
                            annual && paywall.currentPlan == ProductPlan.STARTER_PLAN &&
                                paywall.currentPeriod == BillingPeriod.MONTHLY &&
                                paywall.targetPlan == ProductPlan.STARTER_PLAN &&
                                paywall.targetPeriod == BillingPeriod.ANNUAL ->
                                viewModel.getString(2131952523)

                            annual && paywall.currentPlan == ProductPlan.PROFESSIONAL_V2_PLAN &&
                                paywall.currentPeriod == BillingPeriod.MONTHLY &&
                                paywall.targetPlan == ProductPlan.PROFESSIONAL_V2_PLAN &&
                                paywall.targetPeriod == BillingPeriod.ANNUAL ->
                                viewModel.getString(2131952523)

                            // The reverse switch, annual to monthly within the same plan, uses
                            // another label, and only while the toggle is off.
                            !annual && paywall.currentPlan == ProductPlan.STARTER_PLAN &&
                                paywall.currentPeriod == BillingPeriod.ANNUAL &&
                                paywall.targetPlan == ProductPlan.STARTER_PLAN &&
                                paywall.targetPeriod == BillingPeriod.MONTHLY ->
                                viewModel.getString(2131952524)

                            !annual && paywall.currentPlan == ProductPlan.PROFESSIONAL_V2_PLAN &&
                                paywall.currentPeriod == BillingPeriod.ANNUAL &&
                                paywall.targetPlan == ProductPlan.PROFESSIONAL_V2_PLAN &&
                                paywall.targetPeriod == BillingPeriod.MONTHLY ->
                                viewModel.getString(2131952524)

                            // A move down from PROFESSIONAL_V2_PLAN to STARTER_PLAN has its own
                            // label, whatever the periods are.
                            paywall.currentPlan == ProductPlan.PROFESSIONAL_V2_PLAN &&
                                paywall.targetPlan == ProductPlan.STARTER_PLAN ->
                                viewModel.getString(2131952522)

                            paywall.currentPlan == ProductPlan.FREE &&
                                paywall.targetPlan == ProductPlan.STARTER_PLAN ->
                                viewModel.getString(2131952527)

                            // For an upgrade to PROFESSIONAL_V2_PLAN from FREE or STARTER_PLAN, an
                            // available trial picks a label formatted with seatCount; otherwise a
                            // plain upgrade label is used.
                            paywall.currentPlan == ProductPlan.FREE &&
                                paywall.targetPlan == ProductPlan.PROFESSIONAL_V2_PLAN ->
                                if (paywall.isTrialAvailable(plan)) {
                                    viewModel.getString(2131952525, seatCount)
                                } else {
                                    viewModel.getString(2131952526)
                                }

                            paywall.currentPlan == ProductPlan.STARTER_PLAN &&
                                paywall.targetPlan == ProductPlan.PROFESSIONAL_V2_PLAN ->
                                if (paywall.isTrialAvailable(plan)) {
                                    viewModel.getString(2131952525, seatCount)
                                } else {
                                    viewModel.getString(2131952526)
                                }

                            (paywall.currentPlan == ProductPlan.BUSINESS_PRO ||
                                paywall.currentPlan == ProductPlan.BUSINESS_V2 ||
                                paywall.currentPlan == ProductPlan.BUSINESS) &&
                                paywall.currentPeriod == BillingPeriod.MONTHLY &&
                                (paywall.targetPlan == ProductPlan.BUSINESS_PRO ||
                                    paywall.targetPlan == ProductPlan.BUSINESS_V2 ||
                                    paywall.targetPlan == ProductPlan.BUSINESS) &&
                                paywall.targetPeriod == BillingPeriod.ANNUAL ->
                                viewModel.getString(2131952523)

                            else -> viewModel.getString(2131952636)
                        }
                    }
                    // If the label from the when block is null, the fallback is the string for the
                    // offer's button state.
                    val buttonLabel = disabledButtonLabel
                        ?: stringResource(id = planOffer.buttonState.labelRes)
                    // Keyed only on viewModel, so the handler persists across recompositions. It
                    // holds the state holders themselves rather than their current values.
                    val purchaseClickHandler = remember(viewModel) {
                        PurchaseClickHandler(viewModel, selectedPlan, isAnnual, sheetVisible)
                    }
                    // The label, color and enabled state are all recomputed on every recomposition
                    // from the values read above.
                    PrimaryButton(
                        buttonLabel,
                        Modifier.fillMaxWidth(),
                        backgroundColor = if (showDisabledButton) ColorTokens.disabled
                        else ColorTokens.primary,
                        enabled = showDisabledButton,
                        onClick = purchaseClickHandler
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The consequences note appears under the button only when the selected plan
                    // is not locked, matching the first condition of the enabled flag.
                    if (!viewModel.paywallViewModel.isPlanLocked(selectedPlan.value)) {
                        Text(
                            text = stringResource(id = R.string.consumer_plan_addon_consequences_no_neg),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            textAlign = TextAlign.Center,
                            style = Typography.overline
                        )
                    }
                    // Bottom spacing, so the last line of text does not sit at the footer's edge.
                    Spacer(
                        modifier = Modifier.height(16.dp),
                    )
                }
            }
        }
    }
}
